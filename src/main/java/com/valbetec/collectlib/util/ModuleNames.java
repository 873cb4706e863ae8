/*
 * Holds a fixed list of module name strings in one public array.
 */
package com.valbetec.collectlib.util;

public class ModuleNames {

    /**
     * The array order here is the order callers see: "common" is at index 0, followed by the names
     * with k_ and km_ prefixes.
     */
    public static final String[] MODULES = {
            "common", "k_app", "k_service", "k_receiver", "k_boot", "k_broadcast",
            "k_entrance", "k_settings", "k_ui", "k_util",
            "k_webview",
            "k_parse", "k_storage",
            "k_keep_live",
            "k_we_shark",
            "k_static_report",
            "km_network",
            "k_update",
            "k_wx_share",
            "k_conch",
            "k_wx_access",
            "k_cloud",
            "k_cloud_list",
    };
}
