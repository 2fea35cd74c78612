package com.example.cmplibrary;

public final class R {
    private R() {
    }

    public static final class id {
        public static int accept_all_btn = 2131296287;
        public static int cancel_btn = 2131296395;
        public static int description_scrollview = 2131296453;
        public static int msg_body_tv = 2131296734;
        public static int native_message_v6 = 2131296759;
        public static int reject_all_btn = 2131296835;
        public static int show_options_btn = 2131296907;
        public static int title_tv = 2131296993;

        private id() {
        }
    }

    public static final class layout {
        public static int sample_native_message_v6 = 2131493045;

        private layout() {
        }
    }

    public static final class string {
        public static int agree_label = 2131755322;
        public static int cancel_label = 2131755372;
        public static int default_message_body = 2131755426;
        public static int default_title = 2131755427;
        public static int reject_all_label = 2131755760;
        public static int show_options_label = 2131755843;

        private string() {
        }
    }
}
