/*
 * Gson model for payment_config: currency display values plus the ids and keys each payment
 * provider needs, all kept as strings.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** Payment configuration */
public class PaymentConfig {
    @SerializedName("currency")
    public String currency;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("paypal_client_id")
    public String paypalClientId;

    @SerializedName("paypal_email")
    public String paypalEmail;

    @SerializedName("stripe_publishable_key")
    public String stripePublishableKey;

    @SerializedName("stripe_secret_key")
    public String stripeSecretKey;

    @SerializedName("reve_secret_key")
    public String reveSecretKey;

    @SerializedName("reve_public_key")
    public String revePublicKey;

    @SerializedName("reve_encryption_key")
    public String reveEncryptionKey;

    @SerializedName("play_stack_public_key")
    public String playStackPublicKey;

    /**
     * Gson matches names character by character, so the key must stay exchnage_rate exactly as
     * written, or exchangeRate is left null. The rate is text and needs parsing before arithmetic.
     */
    @SerializedName("exchnage_rate")
    public String exchangeRate;
}
