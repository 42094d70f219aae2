/*
 * Names the string keys under which configuration values are looked up: recommendation URL, search
 * filter, app parameters, ad switch and ad key, and the privacy-policy and user-agreement texts.
 */
package app.config;

public class ConfigKeys {
    public static final String INDEX_RECOMMEND_URL = "index_recommend_url";
    public static final String SEARCH_FILTER = "search_filter";
    public static final String APP_PARAMETER = "app_parameter";
    public static final String APP_AD_SWITCH_CHANNEL = "app_ad_switch_channel";
    public static final String APP_AD_KEY_GRO_MORE = "app_ad_key_gro_more";
    public static final String PRIVACY_POLICY_TEXT = "privacy_policy_text";
    public static final String USER_AGREEMENT_TEXT = "user_agreement_text";
}
