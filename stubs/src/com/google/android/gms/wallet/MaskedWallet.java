/*
 * Unlike the library's MaskedWallet, this class is not Parcelable and has no writeToParcel, so it
 * has a CREATOR but can never be written to a parcel.
 */
package com.google.android.gms.wallet;

import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

import i.p.c.e.q.e_2;
import i.p.c.e.q.g_2;
import i.p.c.e.q.h_2;
import i.p.c.e.q.m0;
import i.p.c.e.q.r_2;

/**
 * Stand-in for play-services-wallet's MaskedWallet (not served by Maven Central), as m0 builds it
 * from a parcel.
 */
public final class MaskedWallet {
    public static final Parcelable.Creator<MaskedWallet> CREATOR = new m0();
    public final String a;
    public final String b;
    public final String[] c;
    public final String d;
    public final r_2 e;
    public final r_2 f;
    public final g_2[] g;
    public final h_2[] h;
    public final UserAddress i;
    public final UserAddress j;
    public final e_2[] k;

    public MaskedWallet(String googleTransactionId, String merchantTransactionId, String[] paymentDescriptions, String email,
                        r_2 billingAddress, r_2 shippingAddress, g_2[] loyaltyWalletObjects, h_2[] offerWalletObjects,
                        UserAddress buyerBillingAddress, UserAddress buyerShippingAddress, e_2[] instrumentInfos) {
        this.a = googleTransactionId;
        this.b = merchantTransactionId;
        this.c = paymentDescriptions;
        this.d = email;
        this.e = billingAddress;
        this.f = shippingAddress;
        this.g = loyaltyWalletObjects;
        this.h = offerWalletObjects;
        this.i = buyerBillingAddress;
        this.j = buyerShippingAddress;
        this.k = instrumentInfos;
    }
}
