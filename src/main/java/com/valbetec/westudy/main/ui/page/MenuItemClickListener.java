/*
 * Handles clicks in the settings page's dropdown menu, where position 0 is the only item that
 * triggers an action.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;
import android.widget.AdapterView;

import com.valbetec.collectlib.baseui.menu.DropdownMenu;

    class MenuItemClickListener implements AdapterView.OnItemClickListener {
        final DropdownMenu menu;
        final SettingPage page;

        MenuItemClickListener(SettingPage settingPage, DropdownMenu popupMenu) {
            this.page = settingPage;
            this.menu = popupMenu;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            switch (i) {
                // The menu is dismissed before the logout dialog is shown so it is gone when the
                // dialog appears; any other position is ignored and leaves the menu open.
                case 0:
                    this.menu.dismiss();
                    this.page.showLogoutDialog();
                    return;
                default:
                    return;
            }
        }
    }
