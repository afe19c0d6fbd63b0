package com.qualarel.unity;

public final class R {
    private R() {}

    public static final class style {
        public static int Theme_NativeShareTransparent = 0x7f110114;

        private style() {}
    }

    public static final class layout {
        public static int native_share_custom_dialog_holder = 0x7f0d005a;
        public static int native_share_grid_element = 0x7f0d005b;
        public static int native_share_grid_view = 0x7f0d005c;

        private layout() {}
    }

    public static final class id {
        public static int native_share_app_icon = 0x7f0a01a3;
        public static int native_share_app_name = 0x7f0a01a4;
        public static int native_share_grid_view_holder = 0x7f0a01a5;

        private id() {}
    }
}
