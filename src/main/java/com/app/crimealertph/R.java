package com.app.crimealertph;

public final class R {
    private R() {}
    public static final class anim {
        public static int slide_in_bottom = 2130772012;
        public static int slide_out_bottom = 2130772013;
        private anim() {}
    }
    public static final class color {
        public static int accent_color = 2131034137;
        public static int black = 2131034146;
        public static int blue = 2131034147;
        public static int blueGrey = 2131034148;
        public static int colorPrimary = 2131034163;
        public static int divider_gray = 2131034217;
        public static int gray = 2131034222;
        public static int gray_dark = 2131034223;
        public static int green = 2131034224;
        public static int green_500 = 2131034225;
        public static int lightBlueGrey = 2131034228;
        public static int light_gray = 2131034229;
        public static int light_gray_background = 2131034230;
        public static int logo_background = 2131034231;
        public static int logonew_background = 2131034232;
        public static int orange = 2131034889;
        public static int primaryTextColor = 2131034890;
        public static int primary_color = 2131034891;
        public static int primary_dark_color = 2131034892;
        public static int red = 2131034901;
        public static int red_500 = 2131034902;
        public static int secondaryTextColor = 2131034905;
        public static int text_black = 2131034916;
        public static int text_dark_gray = 2131034917;
        public static int text_gray = 2131034918;
        public static int white = 2131034921;
        private color() {}
    }
    public static final class drawable {
        public static int avataricon = 2131165304;
        public static int baseline_account_circle_24 = 2131165307;
        public static int baseline_backspace_24 = 2131165308;
        public static int baseline_camera_alt_24 = 2131165309;
        public static int baseline_check_circle_24 = 2131165310;
        public static int baseline_contact_support_24 = 2131165311;
        public static int baseline_error_24 = 2131165312;
        public static int baseline_exit_to_app_24 = 2131165313;
        public static int baseline_history_24 = 2131165314;
        public static int baseline_home_24 = 2131165315;
        public static int baseline_notifications_24 = 2131165316;
        public static int btn_dialog_negative = 2131165321;
        public static int btn_dialog_positive = 2131165322;
        public static int caraccident = 2131165327;
        public static int carnapping = 2131165328;
        public static int circle_badge_background = 2131165329;
        public static int crimelogo = 2131165349;
        public static int crimelogonew = 2131165350;
        public static int crimephlogo = 2131165351;
        public static int crimes = 2131165352;
        public static int dialog_background = 2131165358;
        public static int dialog_background_enhanced = 2131165359;
        public static int dialog_background_white = 2131165360;
        public static int dialog_bg = 2131165361;
        public static int dialog_bg2 = 2131165362;
        public static int dialog_two_tone_background = 2131165363;
        public static int ic_launcher_background = 2131165376;
        public static int ic_launcher_foreground = 2131165377;
        public static int ic_police_divider = 2131165385;
        public static int newlogo = 2131165447;
        public static int prof_img = 2131165461;
        public static int robbery = 2131165462;
        public static int rounded_button = 2131165463;
        public static int rounded_button1 = 2131165464;
        public static int rounded_button2 = 2131165465;
        public static int rounded_button_blue = 2131165466;
        public static int rounded_dialog_bg = 2131165467;
        public static int rounded_dialog_bg2 = 2131165468;
        public static int shooting = 2131165469;
        public static int signup_button_background = 2131165470;
        public static int stabbing = 2131165471;
        public static int twotone_photo_camera_24 = 2131165475;
        private drawable() {}
    }
    public static final class font {
        public static int montserrat = 2131230720;
        public static int montserrat_bold = 2131230721;
        public static int montserrat_medium = 2131230722;
        private font() {}
    }
    public static final class id {
        public static int action_button = 2131296315;
        public static int alertMessage = 2131296331;
        public static int alertTime = 2131296332;
        public static int alertTitle = 2131296333;
        public static int alertsRecyclerView = 2131296334;
        public static int alertsTitle = 2131296335;
        public static int appTitle = 2131296344;
        public static int backButton = 2131296353;
        public static int btnCapture = 2131296366;
        public static int btnSubmit = 2131296367;
        public static int btn_negative = 2131296368;
        public static int btn_positive = 2131296369;
        public static int btn_submit = 2131296370;
        public static int btn_submit_with_photo = 2131296371;
        public static int btn_submit_without_photo = 2131296372;
        public static int cancelBtn = 2131296376;
        public static int cardAccident = 2131296378;
        public static int cardCarnapping = 2131296379;
        public static int cardContainer = 2131296380;
        public static int cardOther = 2131296381;
        public static int cardPoliceAssistance = 2131296382;
        public static int cardRobbery = 2131296383;
        public static int cardShooting = 2131296384;
        public static int cardStabbing = 2131296385;
        public static int confirmBtn = 2131296406;
        public static int confirmPasswordContainer = 2131296407;
        public static int confirmPasswordEditText = 2131296408;
        public static int confirmPasswordLayout = 2131296409;
        public static int crimeIcon = 2131296421;
        public static int crimeTitle = 2131296422;
        public static int dialog_image_preview = 2131296441;
        public static int dialog_message = 2131296442;
        public static int dialog_title = 2131296443;
        public static int emailContainer = 2131296468;
        public static int emailEditText = 2131296469;
        public static int emailLayout = 2131296470;
        public static int errorTextView = 2131296476;
        public static int etDateTime = 2131296478;
        public static int etLocation = 2131296479;
        public static int etName = 2131296480;
        public static int et_problem_description = 2131296481;
        public static int firstNameContainer = 2131296490;
        public static int firstNameEditText = 2131296491;
        public static int forgotPasswordLink = 2131296501;
        public static int header = 2131296514;
        public static int icon = 2131296524;
        public static int imagePreview = 2131296531;
        public static int incidentSpinner = 2131296533;
        public static int lastNameContainer = 2131296544;
        public static int lastNameEditText = 2131296545;
        public static int loginButton = 2131296556;
        public static int loginLink = 2131296557;
        public static int logo = 2131296558;
        public static int logoutIcon = 2131296559;
        public static int logoutMessage = 2131296560;
        public static int logoutTitle = 2131296561;
        public static int main = 2131296563;
        public static int message = 2131296589;
        public static int mobileContainer = 2131296592;
        public static int mobileEditText = 2131296593;
        public static int newPasswordEditText = 2131296635;
        public static int newPasswordLayout = 2131296636;
        public static int ok_button = 2131296646;
        public static int passwordContainer = 2131296672;
        public static int passwordEditText = 2131296673;
        public static int privacyBtn = 2131296683;
        public static int privacyCheckBox = 2131296684;
        public static int privacyView = 2131296685;
        public static int profileImageView = 2131296686;
        public static int registerButton = 2131296692;
        public static int reportDate = 2131296693;
        public static int reportDescription = 2131296694;
        public static int reportStatus = 2131296695;
        public static int reportTitle = 2131296696;
        public static int resetPasswordButton = 2131296698;
        public static int scrollView = 2131296715;
        public static int signUpLink = 2131296736;
        public static int supportTxt = 2131296769;
        public static int title = 2131296802;
        public static int titleText = 2131296804;
        public static int uploadImageButton = 2131296825;
        public static int version = 2131296827;
        public static int versionTxt = 2131296828;
        private id() {}
    }
    public static final class layout {
        public static int activity_alerts = 2131492892;
        public static int activity_camera_report = 2131492893;
        public static int activity_forgot_password = 2131492894;
        public static int activity_history = 2131492895;
        public static int activity_login = 2131492896;
        public static int activity_privacy = 2131492897;
        public static int activity_registration = 2131492898;
        public static int activity_splash = 2131492899;
        public static int activity_user_dashboard = 2131492900;
        public static int crime_card_item = 2131492901;
        public static int custom_error_dialog = 2131492903;
        public static int custom_success_dialog = 2131492904;
        public static int custome_report_dialog = 2131492905;
        public static int dialog_image_preview = 2131492921;
        public static int dialog_incident_report = 2131492922;
        public static int dialog_logout = 2131492923;
        public static int dialog_no_camera = 2131492924;
        public static int dialog_support = 2131492925;
        public static int dialog_thankyou = 2131492926;
        public static int item_alert = 2131492929;
        public static int item_history = 2131492930;
        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int logo = 2131623938;
        public static int logo_foreground = 2131623939;
        public static int logo_round = 2131623940;
        public static int logonew = 2131623941;
        public static int logonew_foreground = 2131623942;
        public static int logonew_round = 2131623943;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name = 2131755036;
        private string() {}
    }
    public static final class style {
        public static int Base_Theme_CrimeAlertPH = 2131820633;
        public static int DialogAnimation = 2131820835;
        public static int Theme_CrimeAlertPH = 2131821091;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;
        private xml() {}
    }
}
