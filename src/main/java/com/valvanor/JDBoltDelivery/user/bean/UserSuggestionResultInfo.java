/*
 * Holds one int value named suggestion, which reads 0 until it is set.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserSuggestionResultInfo {

    private int suggestion;

    public int getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(int suggestion) {
        this.suggestion = suggestion;
    }


}
