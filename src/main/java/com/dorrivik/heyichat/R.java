package com.dorrivik.heyichat;

public final class R {
  private R() {}

  public static final class anim {
    public static final int in_from_bottom = 0x7f010027;

    public static final int out_to_bottom = 0x7f01002b;

    private anim() {}
  }

  public static final class attr {
    public static final int animDuration = 0x7f040031;

    public static final int barHeight = 0x7f040052;

    public static final int canNav = 0x7f040094;

    public static final int gap = 0x7f040215;

    public static final int hitText = 0x7f04022b;

    public static final int isBottom = 0x7f040253;

    public static final int isMust = 0x7f040257;

    public static final int isSwitch = 0x7f040258;

    public static final int name = 0x7f040358;

    public static final int onlyRead = 0x7f04036b;

    public static final int progressStyle = 0x7f040398;

    public static final int subject = 0x7f040450;

    private attr() {}
  }

  public static final class color {
    public static final int bg = 0x7f060021;

    public static final int black = 0x7f060024;

    public static final int line = 0x7f060123;

    public static final int main_color = 0x7f060125;

    public static final int match_card = 0x7f0601bc;

    public static final int purple_200 = 0x7f0601c0;

    public static final int purple_500 = 0x7f0601c1;

    public static final int purple_700 = 0x7f0601c2;

    public static final int teal_200 = 0x7f0601da;

    public static final int teal_700 = 0x7f0601db;

    public static final int white = 0x7f060215;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_border_4f7dff_3 = 0x7f080061;

    public static final int bg_border_black_50 = 0x7f080062;

    public static final int bg_border_e2e2e2_6 = 0x7f080063;

    public static final int bg_border_fc4a46_3 = 0x7f080064;

    public static final int bg_border_fea50a_50 = 0x7f080065;

    public static final int bg_border_maincolor_5 = 0x7f080066;

    public static final int bg_border_maincolor_50 = 0x7f080067;

    public static final int bg_divider_12 = 0x7f080068;

    public static final int bg_gift = 0x7f080069;

    public static final int bg_headborder = 0x7f08006a;

    public static final int bg_home = 0x7f08006c;

    public static final int bg_home_my = 0x7f08006d;

    public static final int bg_rect_151723_10_top = 0x7f08006e;

    public static final int bg_rect_d1fddb_7dp = 0x7f08006f;

    public static final int bg_rect_d6dae3_50 = 0x7f080070;

    public static final int bg_rect_d6dae3_7 = 0x7f080071;

    public static final int bg_rect_e2fcf1_5 = 0x7f080072;

    public static final int bg_rect_eeedfd_10dp = 0x7f080073;

    public static final int bg_rect_f7d7e9_7dp = 0x7f080074;

    public static final int bg_rect_f7f8fa_5 = 0x7f080075;

    public static final int bg_rect_f7f8fa_7 = 0x7f080076;

    public static final int bg_rect_fafafa_50 = 0x7f080077;

    public static final int bg_rect_fdaeaf_50_top = 0x7f080078;

    public static final int bg_rect_fea50a_50 = 0x7f080079;

    public static final int bg_rect_fea50a_7_bottom = 0x7f08007a;

    public static final int bg_rect_ffaf3a_50 = 0x7f08007b;

    public static final int bg_rect_loading_5dp = 0x7f08007c;

    public static final int bg_rect_maincolor_50 = 0x7f08007d;

    public static final int bg_rect_maincolor_7 = 0x7f08007e;

    public static final int bg_rect_white_10 = 0x7f08007f;

    public static final int bg_rect_white_20_top = 0x7f080080;

    public static final int bg_rect_white_20dp = 0x7f080081;

    public static final int bg_rect_white_5_half = 0x7f080082;

    public static final int bg_rect_white_7dp = 0x7f080083;

    public static final int bg_task = 0x7f080084;

    public static final int check_switch = 0x7f080128;

    public static final int coment_check = 0x7f08012a;

    public static final int coment_check2 = 0x7f08012b;

    public static final int home1 = 0x7f080197;

    public static final int home2 = 0x7f080198;

    public static final int home_bg = 0x7f080199;

    public static final int home_my_bg = 0x7f08019a;

    public static final int icon_affirm_selected = 0x7f0801c2;

    public static final int inset_recyclerview_divider = 0x7f0801c5;

    public static final int invite_bg = 0x7f0801c6;

    public static final int loading = 0x7f0801f8;

    public static final int progress_bar_horizontal = 0x7f080234;

    public static final int ps_image_placeholder = 0x7f080261;

    public static final int purple_pin = 0x7f080273;

    public static final int pwd_check = 0x7f080274;

    public static final int shape_circle = 0x7f08027e;

    public static final int triangle_down = 0x7f08028f;

    private drawable() {}
  }

  public static final class id {
    public static final int BlackState = 0x7f090006;

    public static final int MyWarehouse = 0x7f09000f;

    public static final int aboutUsTv = 0x7f090022;

    public static final int agree = 0x7f090065;

    public static final int audioZs = 0x7f090074;

    public static final int auto_price = 0x7f09007d;

    public static final int auto_zs = 0x7f09007e;

    public static final int backImg = 0x7f090082;

    public static final int balance = 0x7f090087;

    public static final int bank = 0x7f090088;

    public static final int bankCard = 0x7f090089;

    public static final int bankNum = 0x7f09008a;

    public static final int banner = 0x7f09008b;

    public static final int beepState = 0x7f090091;

    public static final int belongTo = 0x7f090094;

    public static final int bgImg = 0x7f090096;

    public static final int birthy = 0x7f090097;

    public static final int blacklist = 0x7f09009b;

    public static final int bottomImg = 0x7f09009e;

    public static final int bottomImg2 = 0x7f09009f;

    public static final int bottomImg3 = 0x7f0900a0;

    public static final int bottomLayout = 0x7f0900a1;

    public static final int btn = 0x7f0900ad;

    public static final int btn1 = 0x7f0900ae;

    public static final int btn2 = 0x7f0900af;

    public static final int btn3 = 0x7f0900b0;

    public static final int btn4 = 0x7f0900b1;

    public static final int cancel = 0x7f0900cb;

    public static final int card_tochat = 0x7f0900d0;

    public static final int chat = 0x7f0900dd;

    public static final int chat_layout = 0x7f0900e3;

    public static final int circle = 0x7f0900f9;

    public static final int ckb = 0x7f0900fb;

    public static final int clearAll = 0x7f090102;

    public static final int clearCacheTv = 0x7f090103;

    public static final int closeImg = 0x7f09010a;

    public static final int comTab = 0x7f090112;

    public static final int confirmTv = 0x7f090113;

    public static final int content = 0x7f09011f;

    public static final int contentLayout = 0x7f090120;

    public static final int contentTv = 0x7f090123;

    public static final int conversation_icon = 0x7f09012f;

    public static final int conversation_last_msg = 0x7f090130;

    public static final int conversation_list = 0x7f090132;

    public static final int conversation_title = 0x7f090136;

    public static final int conversation_unread = 0x7f090137;

    public static final int countTv = 0x7f09013b;

    public static final int coverImg = 0x7f09013d;

    public static final int disturbNotTc = 0x7f090175;

    public static final int disturbState = 0x7f090176;

    public static final int endTime = 0x7f090194;

    public static final int fl = 0x7f0901c0;

    public static final int flexboxLayout = 0x7f0901c3;

    public static final int focusList = 0x7f0901c7;

    public static final int focusNum = 0x7f0901c8;

    public static final int follow = 0x7f0901cc;

    public static final int followState = 0x7f0901cd;

    public static final int forgetPwd = 0x7f0901cf;

    public static final int funsList = 0x7f0901f9;

    public static final int funsNum = 0x7f0901fa;

    public static final int gift = 0x7f0901fd;

    public static final int giveBtn = 0x7f0901fe;

    public static final int headerContainer = 0x7f090222;

    public static final int headImg = 0x7f090223;

    public static final int headImg1 = 0x7f090224;

    public static final int headImg2 = 0x7f090225;

    public static final int headImg3 = 0x7f090226;

    public static final int horizontal = 0x7f09022f;

    public static final int iconFrame = 0x7f090234;

    public static final int id = 0x7f090237;

    public static final int idNum = 0x7f090238;

    public static final int image = 0x7f09023d;

    public static final int img_add = 0x7f090250;

    public static final int img_delete = 0x7f090255;

    public static final int info = 0x7f090264;

    public static final int invitePic = 0x7f09026c;

    public static final int inviteUrl = 0x7f09026d;

    public static final int item_left = 0x7f09027a;

    public static final int iv_wave_1 = 0x7f09028d;

    public static final int iv_wave_2 = 0x7f09028e;

    public static final int jzVideo = 0x7f090294;

    public static final int layout = 0x7f090297;

    public static final int layout1 = 0x7f090298;

    public static final int layout2 = 0x7f090299;

    public static final int leftText = 0x7f0902a1;

    public static final int line = 0x7f0902a8;

    public static final int line1 = 0x7f0902a9;

    public static final int line2 = 0x7f0902aa;

    public static final int line3 = 0x7f0902ab;

    public static final int line4 = 0x7f0902ac;

    public static final int ll = 0x7f0902b2;

    public static final int ll_audio = 0x7f0902b5;

    public static final int ll_video = 0x7f0902c4;

    public static final int loginLayout = 0x7f0902c6;

    public static final int login_phone = 0x7f0902c7;

    public static final int login_pwd = 0x7f0902c8;

    public static final int login_qq = 0x7f0902c9;

    public static final int login_smsCode = 0x7f0902ca;

    public static final int login_wx = 0x7f0902cb;

    public static final int logout = 0x7f0902cc;

    public static final int lxr = 0x7f0902cd;

    public static final int map = 0x7f0902cf;

    public static final int my_dynamics = 0x7f090344;

    public static final int my_fackback = 0x7f090345;

    public static final int my_kefu = 0x7f090346;

    public static final int my_profile_tracker = 0x7f090347;

    public static final int my_sharemoney = 0x7f090348;

    public static final int my_task = 0x7f090349;

    public static final int myshop = 0x7f09034a;

    public static final int mywallet = 0x7f09034b;

    public static final int name = 0x7f09034c;

    public static final int nickName = 0x7f09035c;

    public static final int num_all = 0x7f09036c;

    public static final int num_tixian = 0x7f09036d;

    public static final int options1 = 0x7f090372;

    public static final int orderCode = 0x7f090376;

    public static final int phone = 0x7f090396;

    public static final int phoneLayout = 0x7f090397;

    public static final int price_tv = 0x7f0903ab;

    public static final int pwdState = 0x7f0903c4;

    public static final int radiogroup = 0x7f0903cb;

    public static final int radiogroup_one = 0x7f0903cc;

    public static final int radiogroup_two = 0x7f0903cd;

    public static final int rbAlipay = 0x7f0903cf;

    public static final int rbJb = 0x7f0903d0;

    public static final int rbWechat = 0x7f0903d1;

    public static final int realName = 0x7f0903e0;

    public static final int recharge_tv = 0x7f0903e3;

    public static final int recycler = 0x7f0903e8;

    public static final int recycler1 = 0x7f0903e9;

    public static final int recycler2 = 0x7f0903ea;

    public static final int refreshLayout = 0x7f0903ec;

    public static final int release = 0x7f0903ef;

    public static final int remarkTv = 0x7f0903f1;

    public static final int report = 0x7f090407;

    public static final int reportRecycle = 0x7f090408;

    public static final int reward = 0x7f09040d;

    public static final int rightText = 0x7f090410;

    public static final int rl = 0x7f090416;

    public static final int rlClearCache = 0x7f090417;

    public static final int rlRemark = 0x7f090418;

    public static final int rlVersion = 0x7f090419;

    public static final int rl_disturbNot = 0x7f09041c;

    public static final int rl_profile = 0x7f090421;

    public static final int rl_profile1 = 0x7f090422;

    public static final int rl_profile10 = 0x7f090423;

    public static final int rl_profile11 = 0x7f090424;

    public static final int rl_profile2 = 0x7f090425;

    public static final int rl_profile3 = 0x7f090426;

    public static final int rl_profile4 = 0x7f090427;

    public static final int rl_profile5 = 0x7f090428;

    public static final int rl_profile6 = 0x7f090429;

    public static final int rl_profile7 = 0x7f09042a;

    public static final int rl_profile8 = 0x7f09042b;

    public static final int rl_profile9 = 0x7f09042c;

    public static final int rootViewBg = 0x7f090435;

    public static final int search_edit = 0x7f090451;

    public static final int segTab = 0x7f09045b;

    public static final int sendCode = 0x7f090468;

    public static final int setting = 0x7f09046d;

    public static final int sign = 0x7f090475;

    public static final int signTxt = 0x7f090476;

    public static final int signleImg = 0x7f090477;

    public static final int smsCode = 0x7f09047d;

    public static final int startTime = 0x7f09049e;

    public static final int state = 0x7f0904a3;

    public static final int submit = 0x7f0904af;

    public static final int tab = 0x7f0904b6;

    public static final int tab1 = 0x7f0904b7;

    public static final int tab1_bg = 0x7f0904b8;

    public static final int tab1_title = 0x7f0904b9;

    public static final int tab2 = 0x7f0904ba;

    public static final int tab2_bg = 0x7f0904bb;

    public static final int tab2_title = 0x7f0904bc;

    public static final int tabLayout = 0x7f0904bd;

    public static final int tag_tv = 0x7f0904cc;

    public static final int text = 0x7f0904d7;

    public static final int text1 = 0x7f0904d8;

    public static final int text10 = 0x7f0904d9;

    public static final int text11 = 0x7f0904da;

    public static final int text12 = 0x7f0904db;

    public static final int text13 = 0x7f0904dc;

    public static final int text14 = 0x7f0904dd;

    public static final int text2 = 0x7f0904de;

    public static final int text3 = 0x7f0904df;

    public static final int text4 = 0x7f0904e0;

    public static final int text5 = 0x7f0904e1;

    public static final int text6 = 0x7f0904e2;

    public static final int text7 = 0x7f0904e3;

    public static final int text8 = 0x7f0904e4;

    public static final int text9 = 0x7f0904e5;

    public static final int time = 0x7f0904ff;

    public static final int title = 0x7f090507;

    public static final int titleLayout = 0x7f090509;

    public static final int toChat = 0x7f09050f;

    public static final int tochat = 0x7f090510;

    public static final int topState = 0x7f090517;

    public static final int triangle_down = 0x7f090526;

    public static final int tvCity = 0x7f09052a;

    public static final int tvData = 0x7f09052b;

    public static final int tvNoData = 0x7f09052c;

    public static final int tvTitle = 0x7f09052d;

    public static final int tv_allshouyi = 0x7f09052e;

    public static final int tv_data = 0x7f09053d;

    public static final int tv_profile1 = 0x7f09054b;

    public static final int tv_profile10 = 0x7f09054c;

    public static final int tv_profile11 = 0x7f09054d;

    public static final int tv_profile2 = 0x7f09054e;

    public static final int tv_profile3 = 0x7f09054f;

    public static final int tv_profile4 = 0x7f090550;

    public static final int tv_profile5 = 0x7f090551;

    public static final int tv_profile6 = 0x7f090552;

    public static final int tv_profile7 = 0x7f090553;

    public static final int tv_profile8 = 0x7f090554;

    public static final int tv_profile9 = 0x7f090555;

    public static final int tv_shouyi = 0x7f090558;

    public static final int tv_time = 0x7f09055e;

    public static final int versionTv = 0x7f090583;

    public static final int videoZs = 0x7f090586;

    public static final int viewPager = 0x7f090592;

    public static final int view_line = 0x7f090595;

    public static final int visitorList = 0x7f0905a0;

    public static final int visitorNum = 0x7f0905a1;

    public static final int webView = 0x7f0905a9;

    public static final int web_fra = 0x7f0905aa;

    public static final int wxLayout = 0x7f0905b8;

    public static final int xj_tv = 0x7f0905bb;

    public static final int ys_tv = 0x7f0905bd;

    public static final int zan = 0x7f0905be;

    public static final int zs_num = 0x7f0905c0;

    private id() {}
  }

  public static final class layout {
    public static final int activity_aboutus = 0x7f0c001c;

    public static final int activity_add_bankcard = 0x7f0c001d;

    public static final int activity_base = 0x7f0c001e;

    public static final int activity_bindphone = 0x7f0c001f;

    public static final int activity_blacklist = 0x7f0c0020;

    public static final int activity_data_setting = 0x7f0c0022;

    public static final int activity_disturb_not = 0x7f0c0023;

    public static final int activity_edit_info = 0x7f0c0024;

    public static final int activity_faceback = 0x7f0c0025;

    public static final int activity_give = 0x7f0c0026;

    public static final int activity_invite = 0x7f0c0027;

    public static final int activity_location = 0x7f0c0028;

    public static final int activity_login = 0x7f0c0029;

    public static final int activity_login_fullinfo = 0x7f0c002a;

    public static final int activity_lxr = 0x7f0c002b;

    public static final int activity_main = 0x7f0c002c;

    public static final int activity_market = 0x7f0c002d;

    public static final int activity_match = 0x7f0c002e;

    public static final int activity_msg_system = 0x7f0c0030;

    public static final int activity_my_dynamics = 0x7f0c0031;

    public static final int activity_mywallet = 0x7f0c0032;

    public static final int activity_new_dynamics = 0x7f0c0033;

    public static final int activity_order = 0x7f0c0034;

    public static final int activity_paytype = 0x7f0c0035;

    public static final int activity_profile = 0x7f0c0036;

    public static final int activity_profile_edit = 0x7f0c0037;

    public static final int activity_realse_dynamics = 0x7f0c0038;

    public static final int activity_recharge = 0x7f0c0039;

    public static final int activity_report = 0x7f0c003a;

    public static final int activity_shiming = 0x7f0c003b;

    public static final int activity_system_setting = 0x7f0c003c;

    public static final int activity_task = 0x7f0c003d;

    public static final int activity_tixian = 0x7f0c003e;

    public static final int activity_version = 0x7f0c003f;

    public static final int activity_web = 0x7f0c0040;

    public static final int chat_fragment = 0x7f0c0045;

    public static final int chat_location = 0x7f0c004c;

    public static final int group_conversation_layout = 0x7f0c0094;

    public static final int dialog_buy_headimg = 0x7f0c00b8;

    public static final int dialog_chat = 0x7f0c00b9;

    public static final int dialog_chat_single = 0x7f0c00ba;

    public static final int dialog_comnet = 0x7f0c00bb;

    public static final int dialog_comnet_edit = 0x7f0c00bc;

    public static final int dialog_gift = 0x7f0c00bd;

    public static final int dialog_invite = 0x7f0c00be;

    public static final int dialog_select_bankcard = 0x7f0c00bf;

    public static final int fra_dynamics_list = 0x7f0c00cd;

    public static final int fra_give = 0x7f0c00ce;

    public static final int fra_home = 0x7f0c00cf;

    public static final int fra_home_dynamics = 0x7f0c00d0;

    public static final int fra_home_message = 0x7f0c00d1;

    public static final int fra_home_mine = 0x7f0c00d2;

    public static final int fra_hud_message = 0x7f0c00d3;

    public static final int fra_web = 0x7f0c00d4;

    public static final int item_bank = 0x7f0c00dd;

    public static final int item_blacklist = 0x7f0c00de;

    public static final int item_dynamics = 0x7f0c00df;

    public static final int item_gift = 0x7f0c00e1;

    public static final int item_give = 0x7f0c00e2;

    public static final int item_grid_img = 0x7f0c00e3;

    public static final int item_home = 0x7f0c00e4;

    public static final int item_img = 0x7f0c00e5;

    public static final int item_img2 = 0x7f0c00e6;

    public static final int item_location = 0x7f0c00e7;

    public static final int item_market = 0x7f0c00e8;

    public static final int item_msg_system = 0x7f0c00e9;

    public static final int item_my_dynamics = 0x7f0c00ea;

    public static final int item_mybannerimg = 0x7f0c00eb;

    public static final int item_orderlist = 0x7f0c00ec;

    public static final int item_recharge = 0x7f0c00ed;

    public static final int item_report = 0x7f0c00ee;

    public static final int item_shouyi_records = 0x7f0c00ef;

    public static final int item_task = 0x7f0c00f0;

    public static final int layout_dialog_loading = 0x7f0c00fa;

    public static final int webview_progress_horizontal = 0x7f0c01c7;

    private layout() {}
  }

  public static final class mipmap {
    public static final int add_img = 0x7f0e0000;

    public static final int arror_down = 0x7f0e0001;

    public static final int arror_right = 0x7f0e0002;

    public static final int arrow_top = 0x7f0e0003;

    public static final int bg_zs = 0x7f0e0004;

    public static final int check_off = 0x7f0e0005;

    public static final int check_off2 = 0x7f0e0006;

    public static final int check_on = 0x7f0e0007;

    public static final int dy_gift = 0x7f0e000a;

    public static final int dy_zan = 0x7f0e000b;

    public static final int ic_close = 0x7f0e000c;

    public static final int ic_copy = 0x7f0e000d;

    public static final int ic_dashan = 0x7f0e000e;

    public static final int ic_edit = 0x7f0e000f;

    public static final int ic_head = 0x7f0e0010;

    public static final int ic_launcher = 0x7f0e0011;

    public static final int ic_more_gift = 0x7f0e0012;

    public static final int ic_more_location = 0x7f0e0013;

    public static final int ic_my_dynamics = 0x7f0e0014;

    public static final int ic_my_fackback = 0x7f0e0015;

    public static final int ic_my_kefu = 0x7f0e0016;

    public static final int ic_my_sharemoney = 0x7f0e0017;

    public static final int ic_my_task = 0x7f0e0018;

    public static final int ic_myshop = 0x7f0e0019;

    public static final int ic_mywallet = 0x7f0e001a;

    public static final int ic_no = 0x7f0e001b;

    public static final int ic_off = 0x7f0e001c;

    public static final int ic_on = 0x7f0e001d;

    public static final int ic_release = 0x7f0e001e;

    public static final int ic_setting = 0x7f0e001f;

    public static final int ic_systemsg = 0x7f0e0020;

    public static final int ic_tochat = 0x7f0e0021;

    public static final int ic_zs = 0x7f0e0022;

    public static final int icon_back = 0x7f0e0023;

    public static final int icon_back_white = 0x7f0e0024;

    public static final int icon_search = 0x7f0e0025;

    public static final int icon_wx = 0x7f0e0026;

    public static final int icon_zfb = 0x7f0e0027;

    public static final int img_delete = 0x7f0e0028;

    public static final int invite_img = 0x7f0e0029;

    public static final int login_bg = 0x7f0e002a;

    public static final int login_code = 0x7f0e002b;

    public static final int login_phone = 0x7f0e002c;

    public static final int login_pwd = 0x7f0e002d;

    public static final int login_pwd_close = 0x7f0e002e;

    public static final int login_pwd_open = 0x7f0e002f;

    public static final int login_qq = 0x7f0e0030;

    public static final int login_wx = 0x7f0e0031;

    public static final int main_dynamics = 0x7f0e0032;

    public static final int main_home = 0x7f0e0033;

    public static final int main_mine = 0x7f0e0034;

    public static final int main_msg = 0x7f0e0035;

    public static final int main_undynamics = 0x7f0e0036;

    public static final int main_unhome = 0x7f0e0037;

    public static final int main_unmine = 0x7f0e0038;

    public static final int main_unmsg = 0x7f0e0039;

    public static final int profile_chat = 0x7f0e003a;

    public static final int profile_follow = 0x7f0e003b;

    public static final int profile_img1 = 0x7f0e003c;

    public static final int profile_img2 = 0x7f0e003d;

    public static final int sfz_off = 0x7f0e003e;

    public static final int sfz_on = 0x7f0e003f;

    public static final int tab_bg_select = 0x7f0e0040;

    public static final int tuicalling_ic_audio_call = 0x7f0e0041;

    public static final int tuicalling_ic_video_call = 0x7f0e0042;

    public static final int version_logo = 0x7f0e0043;

    public static final int wallet_bg = 0x7f0e0044;

    public static final int wallet_img1 = 0x7f0e0045;

    public static final int wallet_img2 = 0x7f0e0046;

    private mipmap() {}
  }

  public static final class raw {
    public static final int beep = 0x7f100000;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11014c;

    public static final int clear_all_C2C_message = 0x7f110160;

    public static final int nickname = 0x7f110300;

    public static final int set_name_card = 0x7f110380;

    private string() {}
  }

  public static final class style {
    public static final int Theme_HeyiChat = 0x7f1201db;

    public static final int Theme_dialog = 0x7f12023e;

    public static final int ani_bottom = 0x7f12030d;

    private style() {}
  }

  public static final class styleable {
    public static final int[] LineControllerView = new int[] {
        0x7f040094,
        0x7f04022b,
        0x7f040253,
        0x7f040257,
        0x7f040258,
        0x7f04025a,
        0x7f040358,
        0x7f04036b,
        0x7f040450
      };

    public static final int LineControllerView_canNav = 0;

    public static final int LineControllerView_hitText = 1;

    public static final int LineControllerView_isBottom = 2;

    public static final int LineControllerView_isMust = 3;

    public static final int LineControllerView_isSwitch = 4;

    public static final int LineControllerView_isTop = 5;

    public static final int LineControllerView_name = 6;

    public static final int LineControllerView_onlyRead = 7;

    public static final int LineControllerView_subject = 8;

    public static final int[] VerticalBannerView = new int[] {
        0x7f040031,
        0x7f040215
      };

    public static final int VerticalBannerView_animDuration = 0;

    public static final int VerticalBannerView_gap = 1;

    public static final int[] WebViewWithProgress = new int[] {
        0x7f040052,
        0x7f040398
      };

    public static final int WebViewWithProgress_barHeight = 0;

    public static final int WebViewWithProgress_progressStyle = 1;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140001;

    public static final int data_extraction_rules = 0x7f140002;

    public static final int network_security_config = 0x7f140005;

    private xml() {}
  }
}
