/*
 * Stand-in for the kingroot report parameters formatter
 * (com.kingroot.common.filesystem.storage.pending), which no registry serves: an action's params
 * as one string, joined by ';' (null params give "", a null param an empty part).
 */
package com.kingroot.common.filesystem.storage.pending;

public final class ParamsFormatter {

    private ParamsFormatter() {
    }

    public static String format(String[] params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(';');
                }
                if (params[i] != null) {
                    sb.append(params[i]);
                }
            }
        }
        return sb.toString();
    }
}
