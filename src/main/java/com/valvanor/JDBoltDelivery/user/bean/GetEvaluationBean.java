/*
 * Pairs one Order with a list of Label entries. Order keeps identifying codes, a single
 * o_get_address with its o_get_map_address, and a list o_give_address; Label keeps only l_name.
 * Both nested types are non-static inner classes, so each instance is bound to an enclosing
 * GetEvaluationBean.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class GetEvaluationBean {
    private Order order;
    /**
     * Label has the same shape as GoodLabel but is a separate type, so values do not convert
     * between them without copying l_name.
     */
    private ArrayList<Label> label;

    public ArrayList<Label> getLabel() {
        return label;
    }

    public void setLabel(ArrayList<Label> label) {
        this.label = label;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public class Order{
        private String o_little_code;
        private String u_id;
        private String o_code;
        /**
         * Holds several entries where o_get_address holds one string; an unset list is null rather
         * than empty, so check it before iterating.
         */
        private ArrayList<String> o_give_address;
        private String o_get_address;

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        /**
         * Declared after its accessors; field position has no effect in Java, so the getter and
         * setter above work regardless.
         */
        private String o_get_map_address;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        public String getO_little_code() {
            return o_little_code;
        }

        public void setO_little_code(String o_little_code) {
            this.o_little_code = o_little_code;
        }

        public String getO_get_address() {
            return o_get_address;
        }

        public void setO_get_address(String o_get_address) {
            this.o_get_address = o_get_address;
        }

        public ArrayList<String> getO_give_address() {
            return o_give_address;
        }

        public void setO_give_address(ArrayList<String> o_give_address) {
            this.o_give_address = o_give_address;
        }
    }

    public class Label{
        private String l_name;

        public String getL_name() {
            return l_name;
        }

        public void setL_name(String l_name) {
            this.l_name = l_name;
        }
    }

}
