package app.sms.retriever;

public final class SmsRetrieverFeatures {

    public static final features.ApiFeature smsCodeAutofillFeature = new features.ApiFeature("sms_code_autofill", 2L);
    public static final features.ApiFeature smsRetrieveFeature = new features.ApiFeature("sms_retrieve", 1L);
    public static final features.ApiFeature userConsentFeature = new features.ApiFeature("user_consent", 3L);

    /**
     * The feature list the GMS client reports. A new feature needs adding here as well as above.
     */
    public static final features.ApiFeature[] features = {smsCodeAutofillFeature, smsRetrieveFeature, userConsentFeature};
}
