package com.midedor.nativeExtensions.extra;

public final class R {
    public static final class anim {
        public static int slide_up=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static int transparent=0x7f070000;
    }
    public static final class drawable {
        public static int btn_back_large=0x7f020000;
        public static int button_rounded=0x7f020001;
        public static int close=0x7f020002;
        public static int default_pic=0x7f020003;
        public static int desc_rounded_no_padding=0x7f020004;
        public static int desc_rounded_no_padding_black=0x7f020005;
    }
    public static final class id {
        public static int backButton=0x7f08000a;
        public static int commentBox=0x7f080006;
        public static int commentCancel=0x7f080004;
        public static int commentDone=0x7f080005;
        public static int friendsList=0x7f080009;
        public static int imageView1=0x7f080007;
        public static int rlActionSheet=0x7f080000;
        public static int scrollView1=0x7f08000b;
        public static int textView1=0x7f080008;
        public static int tvActionSheetTitle=0x7f080001;
        public static int tvButtonExample=0x7f080002;
        public static int tvCancel=0x7f080003;
    }
    public static final class layout {
        public static int actionsheet=0x7f030000;
        public static int comment_view=0x7f030001;
        public static int friend_list_item=0x7f030002;
        public static int friends_list=0x7f030003;
    }
    public static final class string {
        public static int action_sheet_default=0x7f050000;
        public static int avatar=0x7f050008;
        public static int back=0x7f050003;
        public static int back_button=0x7f050004;
        public static int cancel=0x7f050001;
        public static int done=0x7f050002;
        public static int example_button=0x7f050005;
        public static int friend_row_default=0x7f050006;
        public static int friends_list_title=0x7f050007;
    }
    public static final class style {
        public static int CustomTheme=0x7f060000;
        public static int NoTitleTheme=0x7f060001;
    }
}
