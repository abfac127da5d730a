package com.bravador.caller.name.announcer;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f05000b;
        public static final int activity_vertical_margin=0x7f05000c;
        public static final int btn_height=0x7f050000;
        public static final int btn_width=0x7f050001;
        public static final int layout_height=0x7f050002;
        public static final int layout_height_setting=0x7f050003;
        public static final int save_h=0x7f050004;
        public static final int save_ts=0x7f050005;
        public static final int save_w=0x7f050006;
        public static final int sms_icon_h=0x7f050007;
        public static final int sms_icon_w=0x7f050008;
        public static final int text_main_textviews=0x7f050009;
        public static final int text_setting_btn=0x7f05000a;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int btn=0x7f020001;
        public static final int button=0x7f020002;
        public static final int button_click=0x7f020003;
        public static final int call_icon=0x7f020004;
        public static final int dialog_box=0x7f020005;
        public static final int full_msg=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int knob=0x7f020009;
        public static final int middle_bar=0x7f02000a;
        public static final int middle_barrr=0x7f02000b;
        public static final int off=0x7f02000c;
        public static final int on=0x7f02000d;
        public static final int option_bar=0x7f02000e;
        public static final int progress_bar=0x7f02000f;
        public static final int rectangle=0x7f020010;
        public static final int ribbon=0x7f020011;
        public static final int sav_btn=0x7f020012;
        public static final int set_bg=0x7f020013;
        public static final int setting_icon=0x7f020014;
        public static final int sms_icon=0x7f020015;
        public static final int splash=0x7f020016;
        public static final int title_bar=0x7f020017;
        public static final int top_strip=0x7f020018;
        public static final int volume_strip=0x7f020019;
    }
    public static final class id {
        public static final int ImageView_fullsms=0x7f090028;
        public static final int LinearLayout05=0x7f09002c;
        public static final int LinearLayout5=0x7f090038;
        public static final int LinearLayout6=0x7f09003b;
        public static final int LinearLayoutthird=0x7f090027;
        public static final int Linear_second=0x7f090023;
        public static final int Linear_top=0x7f090017;
        public static final int Linear_top2=0x7f09001b;
        public static final int Linear_top23=0x7f09001f;
        public static final int MainLayout=0x7f09002b;
        public static final int RelativeLayout1=0x7f09000a;
        public static final int Setspeedtxt=0x7f090033;
        public static final int Setspeedvalue=0x7f090034;
        public static final int TextView01=0x7f09002d;
        public static final int TextView02=0x7f09002e;
        public static final int TextViewmsgaftercalltxt=0x7f09003c;
        public static final int TextViewmsgaftercallvalue=0x7f09003d;
        public static final int action_settings=0x7f09003e;
        public static final int adView=0x7f090014;
        public static final int adjust_height=0x7f090000;
        public static final int adjust_width=0x7f090001;
        public static final int ads_layout=0x7f090013;
        public static final int btn_setting=0x7f090012;
        public static final int button1=0x7f09000b;
        public static final int call_btn=0x7f090026;
        public static final int call_image=0x7f090024;
        public static final int call_txtview=0x7f090025;
        public static final int chkbox1=0x7f090004;
        public static final int chkbox2=0x7f090005;
        public static final int chkbox3=0x7f090006;
        public static final int chkbox4=0x7f090007;
        public static final int chkbox5=0x7f090008;
        public static final int dialogButtonOK=0x7f090009;
        public static final int fullsms_txtview=0x7f090029;
        public static final int lasttxt=0x7f090030;
        public static final int layout2=0x7f090032;
        public static final int layout3=0x7f090035;
        public static final int layout4=0x7f09002f;
        public static final int none=0x7f090002;
        public static final int numberofcallstxt=0x7f090039;
        public static final int numberofcallsvalue=0x7f09003a;
        public static final int radioGroup1=0x7f090003;
        public static final int readsms_btn=0x7f09002a;
        public static final int save=0x7f09000d;
        public static final int savemsg=0x7f09000f;
        public static final int scrollView1=0x7f090016;
        public static final int seekBar1=0x7f090031;
        public static final int setpitchtxt=0x7f090036;
        public static final int setpitchvalue=0x7f090037;
        public static final int settings=0x7f090010;
        public static final int sms_btn=0x7f09001a;
        public static final int sms_image=0x7f090018;
        public static final int sms_txtview=0x7f090019;
        public static final int smssilent_btn=0x7f09001e;
        public static final int smssilent_image=0x7f09001c;
        public static final int smssilent_txtview=0x7f09001d;
        public static final int smsvibrate_btn=0x7f090022;
        public static final int smsvibrate_image=0x7f090020;
        public static final int smsvibrate_txtview=0x7f090021;
        public static final int textView1=0x7f090015;
        public static final int textdialog=0x7f09000c;
        public static final int textdialogformsg=0x7f09000e;
        public static final int title_bar=0x7f090011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int custom=0x7f030000;
        public static final int custom_title=0x7f030001;
        public static final int custompitch=0x7f030002;
        public static final int dialog=0x7f030003;
        public static final int dialogformessege=0x7f030004;
        public static final int main=0x7f030005;
        public static final int menu=0x7f030006;
        public static final int setting=0x7f030007;
        public static final int splash=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int accept=0x7f04002b;
        public static final int app_name=0x7f040001;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f04002c;
        public static final int auth_google_play_services_client_google_display_name=0x7f04002d;
        public static final int caller_default_value=0x7f040002;
        public static final int callerannouncer=0x7f040003;
        public static final int calleridrepeating=0x7f040004;
        public static final int checkspeaking=0x7f040005;
        public static final int common_google_play_services_unknown_issue=0x7f040000;
        public static final int create_calendar_message=0x7f04002e;
        public static final int create_calendar_title=0x7f04002f;
        public static final int decline=0x7f040030;
        public static final int full_sms=0x7f040006;
        public static final int high=0x7f040007;
        public static final int low=0x7f040008;
        public static final int messegeafter=0x7f040009;
        public static final int messegefrom=0x7f04000a;
        public static final int messegefromunknown=0x7f04000b;
        public static final int messegetoplay=0x7f04000c;
        public static final int normal=0x7f04000d;
        public static final int quick=0x7f04000e;
        public static final int readsms=0x7f04000f;
        public static final int save=0x7f040010;
        public static final int savedialog=0x7f040011;
        public static final int select_tts_speed=0x7f040012;
        public static final int service_name=0x7f040013;
        public static final int set_messeg_aftercall=0x7f040014;
        public static final int setpitch=0x7f040015;
        public static final int setpitchlevel=0x7f040016;
        public static final int setspeed=0x7f040017;
        public static final int setspeedlevel=0x7f040018;
        public static final int setting=0x7f040019;
        public static final int slow=0x7f04001a;
        public static final int smsannouncer=0x7f04001b;
        public static final int smsannouncerinsilent=0x7f04001c;
        public static final int smsannouncerinvibrate=0x7f04001d;
        public static final int speechvolume=0x7f04001e;
        public static final int store_picture_message=0x7f040031;
        public static final int store_picture_title=0x7f040032;
        public static final int testvoice=0x7f04001f;
        public static final int three=0x7f040020;
        public static final int ttscheck=0x7f040021;
        public static final int unknown=0x7f040022;
        public static final int value_between=0x7f040023;
        public static final int value_not_empty=0x7f040024;
        public static final int veryhigh=0x7f040025;
        public static final int verylow=0x7f040026;
        public static final int veryquick=0x7f040027;
        public static final int veryslow=0x7f040028;
        public static final int volume_level=0x7f040029;
        public static final int your=0x7f04002a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Theme_IAPTheme=0x7f060002;
        public static final int cust_dialog=0x7f060003;
        public static final int dialog_title_style=0x7f060004;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
    0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={
    0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
    }
}
