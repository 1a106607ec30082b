package lib.wheelview;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int layout_timepickwheelview = 2131493893;
    }

    public static final class id {
        public static final int tv_day = 2131299079;
        public static final int tv_hour = 2131299195;
        public static final int tv_minute = 2131299324;
        public static final int tv_month = 2131299329;
        public static final int tv_second = 2131299517;
        public static final int tv_year = 2131299748;
        public static final int wv_day = 2131300079;
        public static final int wv_hour = 2131300081;
        public static final int wv_minute = 2131300084;
        public static final int wv_month = 2131300085;
        public static final int wv_second = 2131300087;
        public static final int wv_year = 2131300089;

        private id() {
        }
    }

    public static final class string {

        public static final int app_name = 2131886830;

        private string() {
        }
    }
}
