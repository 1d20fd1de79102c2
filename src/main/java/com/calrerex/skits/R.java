package com.calrerex.skits;

/** Application-wide resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int _loading_layout_button = 2131165812;

    public static final int bg_activity_default = 2131165305;

    public static final int bg_app_update = 2131165306;

    public static final int bg_box = 2131165307;

    public static final int bg_box_success = 2131165308;

    public static final int bg_button = 2131165813;

    public static final int bg_cancel_like = 2131165309;

    public static final int bg_circle_dialog = 2131165310;

    public static final int bg_gear_normal = 2131165814;

    public static final int bg_gear_selected = 2131165815;

    public static final int bg_home_childfg_left = 2131165312;

    public static final int bg_home_like = 2131165313;

    public static final int bg_login = 2131165314;

    public static final int bg_login_me = 2131165315;

    public static final int bg_main_act_bottom_nav = 2131165317;

    public static final int bg_main_act_bottom_nav_black = 2131165318;

    public static final int bg_me_top = 2131165319;

    public static final int bg_movie_banner = 2131165320;

    public static final int bg_movie_label_fen = 2131165321;

    public static final int bg_movie_lable_blue = 2131165322;

    public static final int bg_movie_lable_red = 2131165323;

    public static final int bg_movie_lable_zi = 2131165324;

    public static final int bg_tab_dark = 2131165816;

    public static final int bg_tab_light = 2131165817;

    public static final int bg_tag_lishi = 2131165818;

    public static final int bg_tag_qihuan = 2131165819;

    public static final int bg_tag_xianyan = 2131165820;

    public static final int bg_tag_yise = 2131165821;

    public static final int bg_wallet_count = 2131165327;

    public static final int bg_wode = 2131165328;

    public static final int btn_queding = 2131165333;

    public static final int choice = 2131165822;

    public static final int edittext_white_corner = 2131165823;

    public static final int gradient_color_ee4124_f8522a = 2131165349;

    public static final int gradient_color_f5c281_ffebca_ffe9b8 = 2131165350;

    public static final int gradient_color_ffac79_ff6a37 = 2131165352;

    public static final int gradient_color_ffbf5d_ff8015 = 2131165353;

    public static final int gradient_color_fff_00060 = 2131165354;

    public static final int ic_about_us = 2131165355;

    public static final int ic_arrow_21x32 = 2131165356;

    public static final int ic_arrow_right = 2131165357;

    public static final int ic_arrow_right_me = 2131165358;

    public static final int ic_arrow_right_red = 2131165359;

    public static final int ic_arrow_right_settings = 2131165360;

    public static final int ic_arrow_right_white = 2131165361;

    public static final int ic_back_white = 2131165363;

    public static final int ic_cb_checked = 2131165364;

    public static final int ic_chosen_title = 2131165365;

    public static final int ic_close_black = 2131165368;

    public static final int ic_close_white = 2131165369;

    public static final int ic_collect_liked = 2131165824;

    public static final int ic_collect_unlike = 2131165825;

    public static final int ic_common_back = 2131165826;

    public static final int ic_default_header = 2131165371;

    public static final int ic_destroy_account_success = 2131165372;

    public static final int ic_earn_bdwx = 2131165373;

    public static final int ic_earn_gkgg = 2131165374;

    public static final int ic_earn_gkjj = 2131165375;

    public static final int ic_earn_jrqd = 2131165376;

    public static final int ic_earn_jsjj = 2131165377;

    public static final int ic_earn_kbx = 2131165378;

    public static final int ic_earn_lq = 2131165379;

    public static final int ic_earn_lqgg = 2131165380;

    public static final int ic_earn_money = 2131165381;

    public static final int ic_earn_qd = 2131165382;

    public static final int ic_earn_smdj = 2131165383;

    public static final int ic_earn_top_bg = 2131165384;

    public static final int ic_earn_txcg = 2131165385;

    public static final int ic_earn_wdjb_bg = 2131165386;

    public static final int ic_earn_xhjj = 2131165387;

    public static final int ic_empty = 2131165827;

    public static final int ic_episode_list_playing = 2131165390;

    public static final int ic_episode_locked = 2131165391;

    public static final int ic_episode_unlock = 2131165392;

    public static final int ic_goto_login = 2131165394;

    public static final int ic_launcher_background = 2131165396;

    public static final int ic_launcher_foreground = 2131165397;

    public static final int ic_login_agree_checked = 2131165398;

    public static final int ic_login_title = 2131165399;

    public static final int ic_main_bottom_earn = 2131165403;

    public static final int ic_main_bottom_guangchan_unsel = 2131165404;

    public static final int ic_main_bottom_guangchang_sel = 2131165405;

    public static final int ic_main_bottom_home_sel = 2131165406;

    public static final int ic_main_bottom_home_unsel = 2131165407;

    public static final int ic_main_bottom_jvchang_sel = 2131165408;

    public static final int ic_main_bottom_jvchang_unsel = 2131165409;

    public static final int ic_main_bottom_like_sel = 2131165410;

    public static final int ic_main_bottom_like_unsel = 2131165411;

    public static final int ic_main_bottom_me_sel = 2131165412;

    public static final int ic_main_bottom_me_unsel = 2131165413;

    public static final int ic_me_kf = 2131165414;

    public static final int ic_me_my_like = 2131165415;

    public static final int ic_me_pay_bg_close = 2131165416;

    public static final int ic_me_pay_bg_open = 2131165417;

    public static final int ic_me_pay_crown = 2131165418;

    public static final int ic_me_pay_line = 2131165419;

    public static final int ic_me_settings = 2131165420;

    public static final int ic_me_update = 2131165421;

    public static final int ic_me_watch_history = 2131165422;

    public static final int ic_my_gold_bg = 2131165427;

    public static final int ic_my_gold_btn = 2131165428;

    public static final int ic_open_box = 2131165431;

    public static final int ic_pay_enjoy_bg = 2131165433;

    public static final int ic_pay_enjoy_no_vip = 2131165434;

    public static final int ic_pay_enjoy_vip = 2131165435;

    public static final int ic_pay_equity_advertising_privileges = 2131165436;

    public static final int ic_pay_equity_massive_dramas = 2131165437;

    public static final int ic_pay_equity_more_perquisites = 2131165438;

    public static final int ic_pay_member = 2131165439;

    public static final int ic_pay_record = 2131165440;

    public static final int ic_pay_record_expire = 2131165441;

    public static final int ic_pay_selected = 2131165442;

    public static final int ic_pay_top_bg = 2131165443;

    public static final int ic_pay_wx = 2131165444;

    public static final int ic_pay_zfb = 2131165445;

    public static final int ic_play_red36 = 2131165447;

    public static final int ic_play_red_45 = 2131165448;

    public static final int ic_play_white = 2131165449;

    public static final int ic_play_white_54 = 2131165450;

    public static final int ic_pop_wallet_bg = 2131165451;

    public static final int ic_rean_jb = 2131165452;

    public static final int ic_right_checked = 2131165453;

    public static final int ic_theater_like_red = 2131165454;

    public static final int ic_theater_like_yellow = 2131165455;

    public static final int ic_theater_unlike = 2131165456;

    public static final int ic_title_left_red = 2131165457;

    public static final int ic_unlike = 2131165458;

    public static final int ic_video_cover_left = 2131165460;

    public static final int ic_video_locked = 2131165461;

    public static final int ic_video_pause = 2131165462;

    public static final int ic_video_right_menu_gift = 2131165463;

    public static final int ic_video_right_menu_liked = 2131165464;

    public static final int ic_video_right_menu_unlike = 2131165465;

    public static final int ic_video_unlock_success = 2131165466;

    public static final int ic_video_view_dir = 2131165467;

    public static final int ic_wallet = 2131165468;

    public static final int ic_withdrawal_btn = 2131165469;

    public static final int ic_withdrawal_kf = 2131165470;

    public static final int ic_withdrawal_num = 2131165471;

    public static final int ic_withdrawal_top_bg = 2131165472;

    public static final int ic_withdrawal_wx = 2131165473;

    public static final int ic_withdrawal_zfb = 2131165474;

    public static final int ic_zaizhui_title = 2131165475;

    public static final int ic_zhuiju_no = 2131165828;

    public static final int ic_zhuiju_yes = 2131165829;

    public static final int icon_earn_zqfl = 2131165477;

    public static final int icon_home_dark = 2131165478;

    public static final int icon_play_black36 = 2131165479;

    public static final int icon_play_black_stroke45 = 2131165480;

    public static final int icon_play_stroke = 2131165481;

    public static final int icon_play_stroke45 = 2131165482;

    public static final int icon_vip = 2131165483;

    public static final int icon_xingming = 2131165484;

    public static final int icon_zhifubao = 2131165485;

    public static final int loading_dialog_bg = 2131165830;

    public static final int round_ffffff_corner20 = 2131165642;

    public static final int selected = 2131165831;

    public static final int selector_cb_edit = 2131165644;

    public static final int selector_destroy_account_cb = 2131165645;

    public static final int selector_login_auth_code = 2131165646;

    public static final int selector_login_cb = 2131165647;

    public static final int shape_33000000_radius6 = 2131165650;

    public static final int shape_auth_code_disable_bg = 2131165651;

    public static final int shape_cd0e0e_corner5 = 2131165652;

    public static final int shape_cd0e0e_stroke_cd0e0e_corner12 = 2131165653;

    public static final int shape_coloc_cd0e0e_cornors1 = 2131165654;

    public static final int shape_color_00c973_corner22 = 2131165655;

    public static final int shape_color_dadada_corner15 = 2131165656;

    public static final int shape_color_eaecf2_corner12 = 2131165657;

    public static final int shape_color_efefef_corner5 = 2131165658;

    public static final int shape_color_f4f4f4_corner6 = 2131165659;

    public static final int shape_color_f6603e_corner6 = 2131165660;

    public static final int shape_color_f6f6f6_corner28 = 2131165661;

    public static final int shape_color_f6f6f6_corner5 = 2131165662;

    public static final int shape_color_f6f8fa_radius3 = 2131165663;

    public static final int shape_color_f7f8fa_corner10 = 2131165664;

    public static final int shape_color_f7f8fa_corner5 = 2131165665;

    public static final int shape_color_fcf0e6_corner10 = 2131165666;

    public static final int shape_color_ffe89e_corner10 = 2131165667;

    public static final int shape_color_ffe9ce_corner6 = 2131165668;

    public static final int shape_color_white_corner12 = 2131165669;

    public static final int shape_color_white_corner20 = 2131165670;

    public static final int shape_color_white_corner25 = 2131165671;

    public static final int shape_color_white_corner5 = 2131165672;

    public static final int shape_color_white_top_corner20 = 2131165673;

    public static final int shape_color_white_top_corner25 = 2131165674;

    public static final int shape_color_white_top_corner30 = 2131165675;

    public static final int shape_eeeeee_radius1 = 2131165680;

    public static final int shape_f32e00_radius10 = 2131165681;

    public static final int shape_fbfbfb_radius8 = 2131165682;

    public static final int shape_ffdf7a_corner10 = 2131165683;

    public static final int shape_ffdf7a_corner14 = 2131165684;

    public static final int shape_like_liked = 2131165832;

    public static final int shape_like_unlike = 2131165833;

    public static final int shape_like_watch_full = 2131165834;

    public static final int shape_like_watch_near = 2131165835;

    public static final int shape_login_edittext_corner5_f7f7f7 = 2131165687;

    public static final int shape_white_dot = 2131165688;

    public static final int stroke2_white_solide_red = 2131165690;

    public static final int stroke_1_color979797 = 2131165691;

    public static final int stroke_333333_corner10 = 2131165692;

    public static final int stroke_cd0e0e_radius14 = 2131165693;

    public static final int stroke_cfcfcf_conner7 = 2131165694;

    public static final int stroke_color999_corner23 = 2131165695;

    public static final int stroke_color_666_corner13 = 2131165696;

    public static final int stroke_color_888_corner12 = 2131165697;

    public static final int stroke_color_cd0e0e_corner13 = 2131165698;

    public static final int stroke_dadada_conner5 = 2131165700;

    public static final int stroke_ef622e_conner5 = 2131165702;

    public static final int stroke_efb843_radius22 = 2131165703;

    public static final int stroke_fe7441_radius15 = 2131165704;

    public static final int stroke_ffdf7a_radius14 = 2131165705;

    public static final int stroke_fff3e4_solide_f5c383 = 2131165706;

    public static final int stroke_ffffff_solide_cdcdcd = 2131165707;

    public static final int stroke_white_corner14 = 2131165708;

    public static final int title_bg_2 = 2131165836;

    public static final int un_choice = 2131165837;

    public static final int video_seekbar_progress = 2131165810;

    public static final int video_seekbar_thumb = 2131165811;

    public static final int vip_badge = 2131165838;

    public static final int vip_none = 2131165839;

    public static final int vip_title_logo = 2131165840;

    public static final int withdraw_amount_selected = 2131165841;

    public static final int withdraw_amount_unselected = 2131165842;
  }

  public static final class anim {
    private anim() {}

    public static final int right_in = 2130772068;

    public static final int right_out = 2130772069;
  }

  public static final class id {
    private id() {}

    public static final int about_us_layout = 2131231750;

    public static final int action = 2131231829;

    public static final int adContainer = 2131231813;

    public static final int ad_container = 2131231812;

    public static final int ad_view = 2131230799;

    public static final int add_money_view = 2131230801;

    public static final int agreement_text = 2131231766;

    public static final int alipay_icon = 2131231764;

    public static final int alipay_layout = 2131231763;

    public static final int all_counts = 2131230808;

    public static final int all_time = 2131230809;

    public static final int arrow = 2131230819;

    public static final int arrow1 = 2131230820;

    public static final int avatar = 2131231827;

    public static final int back = 2131230828;

    public static final int banner = 2131230831;

    public static final int bannerContainer = 2131231803;

    public static final int banner_container = 2131231755;

    public static final int bg = 2131231797;

    public static final int binge_watch_rv = 2131230839;

    public static final int bottom_bar = 2131231834;

    public static final int btn_edit = 2131231736;

    public static final int btn_logout_only = 2131231768;

    public static final int btn_watch_history = 2131231734;

    public static final int btn_withdraw = 2131231770;

    public static final int cancel = 2131230877;

    public static final int cardView = 2131231794;

    public static final int cash_price = 2131231815;

    public static final int categoryName = 2131230882;

    public static final int categoryTv = 2131231810;

    public static final int cb_agree = 2131230883;

    public static final int change = 2131230893;

    public static final int check_update_layout = 2131231753;

    public static final int checkbox = 2131230894;

    public static final int circle_count = 2131230898;

    public static final int close = 2131230903;

    public static final int coin_lin = 2131230905;

    public static final int coin_text = 2131231757;

    public static final int collectStatusIv = 2131231825;

    public static final int collectStatusLayout = 2131231824;

    public static final int collectStatusTv = 2131231826;

    public static final int comment_count = 2131231836;

    public static final int confirm = 2131230912;

    public static final int container = 2131230916;

    public static final int content = 2131230917;

    public static final int contentBox = 2131230918;

    public static final int continue_use = 2131230922;

    public static final int continue_watch = 2131230923;

    public static final int count = 2131230929;

    public static final int count_down = 2131230930;

    public static final int cover = 2131230932;

    public static final int coverUrl = 2131230933;

    public static final int cover_image = 2131231772;

    public static final int current = 2131230935;

    public static final int desc = 2131230953;

    public static final int descTv = 2131231821;

    public static final int desc_text = 2131231774;

    public static final int destroy = 2131230959;

    public static final int dir = 2131230963;

    public static final int earn_mark = 2131230983;

    public static final int edit_layout = 2131230988;

    public static final int episode_rv = 2131231000;

    public static final int episode_state = 2131231001;

    public static final int episode_title = 2131231002;

    public static final int et_account_id = 2131231005;

    public static final int et_alipay_account = 2131231788;

    public static final int et_alipay_name = 2131231789;

    public static final int et_name = 2131231006;

    public static final int express_container = 2131231010;

    public static final int failLayout = 2131231798;

    public static final int finish = 2131231016;

    public static final int fl_play = 2131231837;

    public static final int follow_icon = 2131231830;

    public static final int fragment_member_pay = 2131231034;

    public static final int frame_earn = 2131231035;

    public static final int gear_layout = 2131231805;

    public static final int gear_recycler = 2131231760;

    public static final int gesture_area = 2131231737;

    public static final int header = 2131231050;

    public static final int header_rel = 2131231052;

    public static final int history_layout = 2131231733;

    public static final int id = 2131231065;

    public static final int id_seekbar_layout = 2131231066;

    public static final int image = 2131231799;

    public static final int imageView = 2131231819;

    public static final int img = 2131231817;

    public static final int indicator = 2131231079;

    public static final int info = 2131231835;

    public static final int integral = 2131231083;

    public static final int integral_layout = 2131231744;

    public static final int introTv = 2131231822;

    public static final int is_playing = 2131231087;

    public static final int iv = 2131231092;

    public static final int iv_close = 2131231782;

    public static final int iv_edit = 2131231101;

    public static final int iv_ground = 2131231102;

    public static final int iv_home = 2131231103;

    public static final int iv_img = 2131231104;

    public static final int iv_juchang = 2131231105;

    public static final int iv_me = 2131231106;

    public static final int iv_thumb = 2131231112;

    public static final int iv_wx_pay_way = 2131231113;

    public static final int iv_zfb_pay_way = 2131231114;

    public static final int kf_tv = 2131231117;

    public static final int label = 2131231118;

    public static final int layout_about_us = 2131231121;

    public static final int layout_cache = 2131231122;

    public static final int layout_destroy = 2131231123;

    public static final int layout_history = 2131231124;

    public static final int layout_kf = 2131231125;

    public static final int layout_my_like = 2131231126;

    public static final int layout_out = 2131231127;

    public static final int layout_recommend = 2131231128;

    public static final int layout_secret = 2131231129;

    public static final int layout_settings = 2131231130;

    public static final int layout_update = 2131231131;

    public static final int layout_user = 2131231132;

    public static final int layout_version = 2131231133;

    public static final int layout_young = 2131231134;

    public static final int like = 2131231138;

    public static final int like_button = 2131231776;

    public static final int like_count = 2131231832;

    public static final int like_ic = 2131231142;

    public static final int like_icon = 2131231777;

    public static final int like_lin = 2131231143;

    public static final int like_text = 2131231778;

    public static final int lin_agree = 2131231144;

    public static final int lin_top = 2131231145;

    public static final int line_progress = 2131231149;

    public static final int ll_agree = 2131231155;

    public static final int ll_bg = 2131231156;

    public static final int ll_btn_wx = 2131231157;

    public static final int ll_btn_zfb = 2131231158;

    public static final int ll_cancel = 2131231785;

    public static final int ll_confirm = 2131231786;

    public static final int ll_content = 2131231771;

    public static final int ll_ground = 2131231160;

    public static final int ll_home = 2131231161;

    public static final int ll_jvchang = 2131231163;

    public static final int ll_kf = 2131231164;

    public static final int ll_me = 2131231165;

    public static final int ll_member_recommendation = 2131231166;

    public static final int ll_view = 2131231169;

    public static final int lockBg = 2131231796;

    public static final int login = 2131231178;

    public static final int lottieView = 2131231180;

    public static final int magic_indicator = 2131231182;

    public static final int member_action_text = 2131231743;

    public static final int member_card_layout = 2131231740;

    public static final int member_desc_text = 2131231742;

    public static final int member_title_text = 2131231741;

    public static final int menu_card_layout = 2131231746;

    public static final int message = 2131231783;

    public static final int mgv_box = 2131231210;

    public static final int money = 2131231214;

    public static final int moneyBox = 2131231215;

    public static final int more_button = 2131231781;

    public static final int more_view = 2131231779;

    public static final int movieName = 2131231225;

    public static final int movieTag = 2131231800;

    public static final int my_gold_view = 2131231732;

    public static final int my_like_layout = 2131231747;

    public static final int name = 2131231251;

    public static final int nameTv = 2131231820;

    public static final int nav = 2131231252;

    public static final int nav_bg = 2131231253;

    public static final int news_rv = 2131231264;

    public static final int nick_name = 2131231265;

    public static final int nickname_text = 2131231738;

    public static final int no_data_go = 2131231269;

    public static final int not_now = 2131231273;

    public static final int num = 2131231278;

    public static final int nums = 2131231279;

    public static final int open_vip_layout = 2131231765;

    public static final int original_layout = 2131231287;

    public static final int parent = 2131231296;

    public static final int pay_content = 2131231303;

    public static final int pay_days = 2131231304;

    public static final int pay_img = 2131231305;

    public static final int pay_layout = 2131231306;

    public static final int pay_text = 2131231767;

    public static final int pay_time = 2131231307;

    public static final int pay_type = 2131231308;

    public static final int photo = 2131231313;

    public static final int photos_rv = 2131231314;

    public static final int play = 2131231316;

    public static final int play_btn = 2131231317;

    public static final int play_next = 2131231318;

    public static final int protocol = 2131231331;

    public static final int range_rv = 2131231356;

    public static final int rating_view = 2131231775;

    public static final int recommend_cb = 2131231358;

    public static final int recycler_view = 2131231759;

    public static final int rel_all_counts = 2131231362;

    public static final int remain_count = 2131231816;

    public static final int rightIcon = 2131231840;

    public static final int rightTextView = 2131231839;

    public static final int right_bottom = 2131231841;

    public static final int rl_bg = 2131231374;

    public static final int rl_main = 2131231842;

    public static final int rl_member_bg = 2131231375;

    public static final int rl_pay_equity_advertising_privileges = 2131231376;

    public static final int rl_pay_equity_massive_dramas = 2131231377;

    public static final int rl_pay_equity_more_perquisites = 2131231378;

    public static final int rl_wx_btn = 2131231380;

    public static final int rl_zfb_btn = 2131231381;

    public static final int root = 2131231382;

    public static final int rootView = 2131231383;

    public static final int rv = 2131231389;

    public static final int rv_episodes = 2131231793;

    public static final int rv_history = 2131231735;

    public static final int rv_list = 2131231391;

    public static final int rv_member_movies_list = 2131231392;

    public static final int rv_money_list = 2131231393;

    public static final int rv_pay_list = 2131231394;

    public static final int rv_range = 2131231792;

    public static final int rv_record = 2131231395;

    public static final int see_ad = 2131231420;

    public static final int see_all = 2131231421;

    public static final int see_more = 2131231422;

    public static final int see_more_box = 2131231423;

    public static final int see_now = 2131231424;

    public static final int seekBar = 2131231425;

    public static final int seek_time = 2131231427;

    public static final int seek_time_layout = 2131231428;

    public static final int service_phone_layout = 2131231751;

    public static final int service_phone_text = 2131231752;

    public static final int shadow = 2131231458;

    public static final int share = 2131231831;

    public static final int share_count = 2131231833;

    public static final int smart = 2131231469;

    public static final int span = 2131231481;

    public static final int splash_container = 2131231485;

    public static final int state = 2131231506;

    public static final int status = 2131231509;

    public static final int success_layout = 2131231519;

    public static final int system_setting_layout = 2131231749;

    public static final int tag = 2131231818;

    public static final int tagTv = 2131231811;

    public static final int tagsTv = 2131231823;

    public static final int tiktokView = 2131231814;

    public static final int tiktok_View = 2131231561;

    public static final int tip = 2131231565;

    public static final int tips = 2131231566;

    public static final int title = 2131231567;

    public static final int title_layout = 2131231573;

    public static final int title_range = 2131231575;

    public static final int title_root = 2131231576;

    public static final int title_text = 2131231773;

    public static final int title_view = 2131231780;

    public static final int touch_area = 2131231828;

    public static final int treasure_view = 2131231591;

    public static final int tv = 2131231611;

    public static final int tv03 = 2131231801;

    public static final int tv04 = 2131231802;

    public static final int tv_btn = 2131231621;

    public static final int tv_btn_crash = 2131231622;

    public static final int tv_btn_submit = 2131231623;

    public static final int tv_cache = 2131231624;

    public static final int tv_coin = 2131231625;

    public static final int tv_confirm = 2131231791;

    public static final int tv_content = 2131231787;

    public static final int tv_corner = 2131231627;

    public static final int tv_count = 2131231784;

    public static final int tv_cue = 2131231809;

    public static final int tv_date = 2131231631;

    public static final int tv_days = 2131231806;

    public static final int tv_des = 2131231632;

    public static final int tv_destroy = 2131231634;

    public static final int tv_gold = 2131231769;

    public static final int tv_ground = 2131231640;

    public static final int tv_home = 2131231641;

    public static final int tv_jvchang = 2131231642;

    public static final int tv_login = 2131231643;

    public static final int tv_look = 2131231804;

    public static final int tv_me = 2131231644;

    public static final int tv_member_agreement = 2131231646;

    public static final int tv_member_jump_btn = 2131231647;

    public static final int tv_member_text = 2131231648;

    public static final int tv_member_time = 2131231649;

    public static final int tv_money = 2131231650;

    public static final int tv_name = 2131231651;

    public static final int tv_num = 2131231652;

    public static final int tv_origin_price = 2131231808;

    public static final int tv_pay_btn = 2131231653;

    public static final int tv_pay_record_btn = 2131231654;

    public static final int tv_price = 2131231807;

    public static final int tv_status = 2131231659;

    public static final int tv_submit = 2131231790;

    public static final int tv_text = 2131231660;

    public static final int tv_time = 2131231661;

    public static final int tv_tip = 2131231662;

    public static final int tv_title = 2131231663;

    public static final int tv_version_name = 2131231665;

    public static final int update = 2131231679;

    public static final int update_progress = 2131231680;

    public static final int user_id_text = 2131231739;

    public static final int version_name = 2131231686;

    public static final int version_text = 2131231754;

    public static final int videoIndex = 2131231795;

    public static final int view_pager = 2131231756;

    public static final int vipCurrentPrice1 = 2131231702;

    public static final int vipCurrentPrice2 = 2131231703;

    public static final int vipCurrentPriceBox1 = 2131231704;

    public static final int vipCurrentPriceBox2 = 2131231705;

    public static final int vipCurrentPriceTip1 = 2131231706;

    public static final int vipCurrentPriceTip2 = 2131231707;

    public static final int vipDays1 = 2131231708;

    public static final int vipDays2 = 2131231709;

    public static final int vipOriginPrice = 2131231710;

    public static final int vipOriginPriceBox = 2131231711;

    public static final int vip_end_time = 2131231712;

    public static final int vip_icon = 2131231838;

    public static final int vip_lin = 2131231713;

    public static final int vip_logo = 2131231714;

    public static final int vp2 = 2131231719;

    public static final int wallet = 2131231720;

    public static final int watch_history_layout = 2131231748;

    public static final int watch_list = 2131231721;

    public static final int watch_progress = 2131231722;

    public static final int watched = 2131231723;

    public static final int web = 2131231724;

    public static final int web_container = 2131231725;

    public static final int wechat_icon = 2131231762;

    public static final int wechat_layout = 2131231761;

    public static final int withdraw_button = 2131231758;

    public static final int wrap = 2131231731;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_account_destroy = 2131427359;

    public static final int activity_construction_unit = 2131427361;

    public static final int activity_ground_news_detail = 2131427362;

    public static final int activity_login = 2131427363;

    public static final int activity_main = 2131427364;

    public static final int activity_me_about_us = 2131427365;

    public static final int activity_me_setting = 2131427366;

    public static final int activity_me_watch_history = 2131427367;

    public static final int activity_member_pay = 2131427368;

    public static final int activity_member_pay_record = 2131427369;

    public static final int activity_my_like_list = 2131427370;

    public static final int activity_splash = 2131427371;

    public static final int activity_tiktok1 = 2131427372;

    public static final int activity_tiktok3 = 2131427373;

    public static final int activity_web_view = 2131427374;

    public static final int activity_withdraw = 2131427375;

    public static final int activity_withdraw_record = 2131427376;

    public static final int ad_container = 2131427629;

    public static final int adapter_banner = 2131427377;

    public static final int adapter_binge_watch = 2131427378;

    public static final int adapter_binge_watch_history = 2131427379;

    public static final int adapter_choose_episode = 2131427380;

    public static final int adapter_choose_episode_title = 2131427381;

    public static final int adapter_episode_item = 2131427623;

    public static final int adapter_episode_number_item = 2131427624;

    public static final int adapter_ground_news = 2131427382;

    public static final int adapter_ground_photos = 2131427383;

    public static final int adapter_like_list_item = 2131427625;

    public static final int adapter_member_movies_list = 2131427384;

    public static final int adapter_member_pay_list = 2131427385;

    public static final int adapter_member_pay_record = 2131427386;

    public static final int adapter_movie_update_item = 2131427627;

    public static final int adapter_watch_history = 2131427387;

    public static final int adapter_withdraw_record = 2131427388;

    public static final int adapter_withdrawal_money_list = 2131427389;

    public static final int common_top_bg_layout = 2131427394;

    public static final int dialog_account = 2131427615;

    public static final int dialog_account_change = 2131427415;

    public static final int dialog_ad_locked = 2131427416;

    public static final int dialog_ad_locked_new = 2131427417;

    public static final int dialog_agreement = 2131427620;

    public static final int dialog_app_update = 2131427418;

    public static final int dialog_choose = 2131427419;

    public static final int dialog_confirm = 2131427619;

    public static final int dialog_countdown = 2131427618;

    public static final int dialog_fragment = 2131427616;

    public static final int dialog_fragment_episode_list = 2131427420;

    public static final int dialog_locked_type2 = 2131427421;

    public static final int dialog_open_circle = 2131427422;

    public static final int dialog_open_treasure_box = 2131427423;

    public static final int dialog_open_treasure_box_success = 2131427424;

    public static final int dialog_package = 2131427613;

    public static final int dialog_phone_code = 2131427614;

    public static final int dialog_protocol_force_agree = 2131427425;

    public static final int dialog_sign_success = 2131427426;

    public static final int dialog_tip = 2131427621;

    public static final int dialog_title = 2131427617;

    public static final int dialog_title_only = 2131427622;

    public static final int dialog_un_like = 2131427427;

    public static final int dialog_video_unlock_success = 2131427428;

    public static final int dialog_vip_locked = 2131427429;

    public static final int dialog_withdraw = 2131427430;

    public static final int earn_fragment = 2131427431;

    public static final int fragment_ground = 2131427432;

    public static final int fragment_ground_news = 2131427433;

    public static final int fragment_ground_photos = 2131427434;

    public static final int fragment_home = 2131427435;

    public static final int fragment_home_binge_watch = 2131427436;

    public static final int fragment_home_child_right = 2131427437;

    public static final int fragment_me = 2131427438;

    public static final int fragment_member_pay = 2131427439;

    public static final int fragment_theater = 2131427440;

    public static final int fragment_theater_chilid = 2131427441;

    public static final int fragment_theater_chilid_rv = 2131427442;

    public static final int item_draw_ad = 2131427446;

    public static final int item_info_flow_ad = 2131427447;

    public static final int item_info_flow_list5_ad = 2131427448;

    public static final int item_like_list = 2131427626;

    public static final int item_tik_tok = 2131427449;

    public static final int item_tiktok_full_screen = 2131427630;

    public static final int layout_tik_tok_view = 2131427638;

    public static final int layout_tiktok_controller = 2131427468;

    public static final int pay_layout = 2131427525;

    public static final int recyclerview_item_ad_container = 2131427628;

    public static final int recycleview_item_style3 = 2131427635;

    public static final int recycleview_item_style4 = 2131427636;

    public static final int recycleview_item_style5 = 2131427637;

    public static final int theater_rv_item_style1 = 2131427633;

    public static final int theater_rv_item_style2 = 2131427634;

    public static final int view_adapter_day = 2131427595;

    public static final int view_adapter_goods = 2131427596;

    public static final int view_adapter_hot = 2131427597;

    public static final int view_adapter_hot_rank = 2131427598;

    public static final int view_adapter_must_see = 2131427599;

    public static final int view_adapter_sign = 2131427600;

    public static final int view_adapter_single = 2131427601;

    public static final int view_earn_daily_benefits = 2131427602;

    public static final int view_earn_sign_in_benefits = 2131427603;

    public static final int view_goods = 2131427604;

    public static final int view_hot_rank = 2131427605;

    public static final int view_must_see = 2131427606;

    public static final int view_my_gold = 2131427607;

    public static final int view_single = 2131427608;

    public static final int view_theater_banner = 2131427609;

    public static final int view_theater_hot = 2131427610;

    public static final int view_treasure_box = 2131427611;

    public static final int view_wallet_widget = 2131427612;

    public static final int withdraw_amount_item = 2131427631;

    public static final int withdraw_record_item = 2131427632;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_episode_item_default = 2131623936;

    public static final int bg_home_tab_item_selected = 2131623937;

    public static final int ic_app_logo = 2131558400;

    public static final int ic_launcher = 2131558401;

    public static final int ic_launcher_round = 2131558402;

    public static final int icon_bendi = 2131623938;

    public static final int icon_follow_like = 2131623939;

    public static final int icon_follow_like_love = 2131623940;

    public static final int icon_meiju = 2131623941;

    public static final int icon_xianxia = 2131623942;

    public static final int icon_xinshang = 2131623943;

    public static final int lock_bg = 2131623944;

    public static final int lock_bg0 = 2131623945;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131755037;

    public static final int first_fragment_label = 2131755093;

    public static final int hello_blank_fragment = 2131755101;

    public static final int lorem_ipsum = 2131755121;

    public static final int next = 2131755215;

    public static final int pay_fail = 2131755458;

    public static final int pay_success = 2131755459;

    public static final int previous = 2131755239;

    public static final int second_fragment_label = 2131755326;

    public static final int title_activity_member_pay = 2131755456;
  }

  public static final class style {
    private style() {}

    public static final int Base_Theme_Heiyan = 2131820631;

    public static final int CircleStyle = 2131820824;

    public static final int LoadingLayoutStyle = 2131820842;

    public static final int RoundedStyle = 2131820884;

    public static final int RoundedStyle10 = 2131820885;

    public static final int RoundedStyle5 = 2131820886;

    public static final int SemicircleStyle = 2131820905;

    public static final int Theme_Heiyan = 2131821099;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131951617;

    public static final int data_extraction_rules = 2131951618;

    public static final int file_paths = 2131951619;

    public static final int network_security_config = 2131951620;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131034113;

    public static final int white = 2131034112;
  }
}
