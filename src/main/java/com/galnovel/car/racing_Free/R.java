package com.galnovel.car.racing_Free;

public final class R {
    private R() {}

    public static final class mipmap {
        public static int app_icon=0x7f0e0000;
        public static int app_icon_round=0x7f0e0001;

        private mipmap() {}
    }
    public static final class string {
        public static int app_name = 0x7f100030;
        public static int emb_ndk_symbols = 0x7f100061;

        private string() {}
    }
}
