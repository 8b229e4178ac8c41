/*
 * Wraps one MoneyDetail record that carries a type, an amount, a creation time, an o_code and
 * notes, all reachable only through getMoney_detail. MoneyDetail is a non-static inner class, so
 * it can exist only with an outer RiderMoneyInfoBean instance.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderMoneyInfoBean {

    private MoneyDetail money_detail;

    public MoneyDetail getMoney_detail() {
        return money_detail;
    }

    public void setMoney_detail(MoneyDetail money_detail) {
        this.money_detail = money_detail;
    }

    public class MoneyDetail {

        private String rml_type;
        /**
         * rml_money is the only non-String field here and defaults to 0.0f. It keeps about seven
         * significant digits, so 100000.01 is held as 100000.0078125.
         */
        private float rml_money;
        private String rml_create_time;
        private String o_code;
        private String rml_notes;

        public String getRml_type() {
            return rml_type;
        }

        public void setRml_type(String rml_type) {
            this.rml_type = rml_type;
        }

        public float getRml_money() {
            return rml_money;
        }

        public void setRml_money(float rml_money) {
            this.rml_money = rml_money;
        }

        public String getRml_create_time() {
            return rml_create_time;
        }

        public void setRml_create_time(String rml_create_time) {
            this.rml_create_time = rml_create_time;
        }

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        public String getRml_notes() {
            return rml_notes;
        }

        public void setRml_notes(String rml_notes) {
            this.rml_notes = rml_notes;
        }
    }
}
