/*
 * Declares three named, versioned Play services features. The features array lists all three for
 * the client to report, while the start request requires only smsRetrieveFeature.
 */
package app.sms.retriever;

public final class SmsRetrieverFeatures {

    public static final com.google.android.gms.common.Feature smsCodeAutofillFeature = new com.google.android.gms.common.Feature("sms_code_autofill", 2L);
    public static final com.google.android.gms.common.Feature smsRetrieveFeature = new com.google.android.gms.common.Feature("sms_retrieve", 1L);
    public static final com.google.android.gms.common.Feature userConsentFeature = new com.google.android.gms.common.Feature("user_consent", 3L);

    public static final com.google.android.gms.common.Feature[] features = {smsCodeAutofillFeature, smsRetrieveFeature, userConsentFeature};
}
