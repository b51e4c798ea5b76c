/*
 * Holds the text fields of one paid-user record; setters cover all five fields, but only name and
 * amount can be read back.
 */
package com.tordalia.scratch.getcoin.Model_cls;

/**
 * One entry of assets/paid_user.json.
 */
public class PaidUser {
    /**
     * All fields are package-private strings, and even amount is text, not a number; each is null
     * until set.
     */
    String name, mobileNumber, amount, userImage, transactionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
