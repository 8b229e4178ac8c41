/*
 * Holds one order's detail view as three parts: the rider's position, the order record with its
 * list of delivery addresses, and the list of processing steps. Every member is a plain getter or
 * setter over a field, with no checks, so each value is stored and returned as given. Reference
 * fields stay null until their setter runs. The nested types are non-static inner classes, so each
 * instance is tied to an enclosing instance and must be created from outside as outer.new Name().
 * Amounts, times, coordinates and statuses are all kept as strings, so any arithmetic or
 * comparison is left to the caller.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class OrderListInfoBean {

    /**
     * 骑手位置
     */
    private rider rider;
    /**
     * Returns null until setRider is called; the field and its type share the lowercase name
     * rider, and the type resolves to the inner class declared below.
     */
    public rider getRider() {
        return rider;
    }

    /**
     * Stores the reference as passed, including null, without copying it.
     */
    public void setRider(rider rider) {
        this.rider = rider;
    }

    /**
     * Rider coordinates as raw strings; nothing here parses or range-checks them, so a non-numeric
     * or empty value passes through unchanged.
     */
    public class rider {
        private String ri_longtitude;

        public String getRi_longtitude() {
            return ri_longtitude;
        }

        public void setRi_longtitude(String ri_longtitude) {
            this.ri_longtitude = ri_longtitude;
        }

        public String getRi_latitude() {
            return ri_latitude;
        }

        public void setRi_latitude(String ri_latitude) {
            this.ri_latitude = ri_latitude;
        }

        /**
         * Declared after its accessors; field order has no effect on the getters above.
         */
        private String ri_latitude;

    }

    /**
     * 订单信息
     */
    private OrderInfo order_info;

    public OrderInfo getOrder_info() {
        return order_info;
    }

    /**
     * Replaces the whole order record; the record and its address list keep the caller's
     * references rather than copies.
     */
    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }

    /**
     * 订单处理 步骤
     */
    private ArrayList<OrderProcess> order_process;
    /**
     * One entry of the processing-step list. Besides the step's own id, title, content, type and
     * time, each step carries its own rider name, phone, picture, evaluation count and score,
     * independent of the top-level rider position.
     */
    public class OrderProcess{
        //订单处理内容id
        private String op_id;
        public String getOp_id() {
            return op_id;
        }

        public void setOp_id(String op_id) {
            this.op_id = op_id;
        }
        //标题
        private String op_title;
        public String getOp_title() {
            return op_title;
        }
        public void setOp_title(String op_title) {
            this.op_title = op_title;
        }
        //内容
        private String op_content;
        public String getOp_content() {
            return op_content;
        }
        public void setOp_content(String op_content) {
            this.op_content = op_content;
        }
        //操作类型
        private String op_type;
        public String getOp_type() {
            return op_type;
        }
        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }
        //创建时间
        private String op_create_time;
        /**
         * Creation time is kept as text with no format enforced, so ordering steps by time needs
         * parsing; the list keeps whatever order it was filled in.
         */
        public String getOp_create_time() {
            return op_create_time;
        }
        public void setOp_create_time(String op_create_time) {
            this.op_create_time = op_create_time;
        }
        //骑手名称
        private String ri_name;
        public String getRi_name() {
            return ri_name;
        }
        public void setRi_name(String ri_name) {
            this.ri_name = ri_name;
        }
        //电话
        private String ri_phone;
        public String getRi_phone() {
            return ri_phone;
        }
        public void setRi_phone(String ri_phone) {
            this.ri_phone = ri_phone;
        }
        //头像
        private String ri_head_pic;
        public String getRi_head_pic() {
            return ri_head_pic;
        }
        public void setRi_head_pic(String ri_head_pic) {
            this.ri_head_pic = ri_head_pic;
        }
        //评价数量
        private String ri_evaluate_num;
        public String getRi_evaluate_num() {
            return ri_evaluate_num;
        }
        public void setRi_evaluate_num(String ri_evaluate_num) {
            this.ri_evaluate_num = ri_evaluate_num;
        }
        //评分
        private String ri_comment_score;
        /**
         * Score and evaluation count are strings too; an empty or non-numeric value is kept as is.
         */
        public String getRi_comment_score() {
            return ri_comment_score;
        }
        public void setRi_comment_score(String ri_comment_score) {
            this.ri_comment_score = ri_comment_score;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; null if never set.
     */
    public ArrayList<OrderProcess> getOrder_process() {
        return order_process;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getOrder_process.
     */
    public void setOrder_process(ArrayList<OrderProcess> order_process) {
        this.order_process = order_process;
    }

    /**
     * Order record. Pickup details sit in single o_get_* fields, while deliveries are a list of
     * GiveAddress, so one pickup sits alongside any number of delivery entries. Some fields, such
     * as o_money and o_appointment_time, are declared further down than their accessors, which
     * makes no difference to Java.
     */
    public class OrderInfo {
        public String getO_appointment_time() {
            return o_appointment_time;
        }

        public void setO_appointment_time(String o_appointment_time) {
            this.o_appointment_time = o_appointment_time;
        }

        /**
         * Returns o_money, which is stored as text, so combining it with o_premium or
         * o_coupon_money means the caller must parse all three.
         */
        public String getO_money() {
            return o_money;
        }

        public void setO_money(String o_money) {
            this.o_money = o_money;
        }

        //骑手ID
        private String ri_id;

        public String getRi_id() {
            return ri_id;
        }

        public void setRi_id(String ri_id) {
            this.ri_id = ri_id;
        }


        //用户ID
        private String u_id;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        //订单编号
        private String o_code;

        public String getO_code() {
            return o_code;
        }

        public void setO_code(String o_code) {
            this.o_code = o_code;
        }

        //小订单号
        private String o_little_code;

        public String getO_little_code() {
            return o_little_code;
        }

        public void setO_little_code(String o_little_code) {
            this.o_little_code = o_little_code;
        }

        //取件信息：如取件地址
        private String o_get_address;

        public String getO_get_address() {
            return o_get_address;
        }

        public void setO_get_address(String o_get_address) {
            this.o_get_address = o_get_address;
        }

        //订单状态
        private String o_status;

        /**
         * Status is a plain string; nothing here restricts it to a fixed set of values.
         */
        public String getO_status() {
            return o_status;
        }

        public void setO_status(String o_status) {
            this.o_status = o_status;
        }

        //物品类型
        private String o_goods_type;

        public String getO_goods_type() {
            return o_goods_type;
        }

        public void setO_goods_type(String o_goods_type) {
            this.o_goods_type = o_goods_type;
        }


        //订单备注
        private String o_notes;

        public String getO_notes() {
            return o_notes;
        }

        public void setO_notes(String o_notes) {
            this.o_notes = o_notes;
        }

        //重量
        private String o_weight;

        public String getO_weight() {
            return o_weight;
        }

        public void setO_weight(String o_weight) {
            this.o_weight = o_weight;
        }

        //跑腿类型
        private String o_type;

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        //小费
        private String o_premium;

        /**
         * Premium and coupon money are separate strings from o_money; this class never derives
         * o_money from them.
         */
        public String getO_premium() {
            return o_premium;
        }

        public void setO_premium(String o_premium) {
            this.o_premium = o_premium;
        }

        //优惠券金额
        private String o_coupon_money;

        public String getO_coupon_money() {
            return o_coupon_money;
        }

        public void setO_coupon_money(String o_coupon_money) {
            this.o_coupon_money = o_coupon_money;
        }


        //实付金额：用户支付的总金额
        private String o_money;


        //收件人手机号码
        private String o_get_phone;

        /**
         * Recipient phone for the order as a whole, separate from the oga_phone held on each
         * GiveAddress.
         */
        public String getO_get_phone() {
            return o_get_phone;
        }

        public void setO_get_phone(String o_get_phone) {
            this.o_get_phone = o_get_phone;
        }

        //送货地址列表
        private ArrayList<GiveAddress> o_give_address;


        /**
         * Returns the live address list; it is null until set and may also be empty, so callers
         * must handle both cases.
         */
        public ArrayList<GiveAddress> getO_give_address() {
            return o_give_address;
        }

        public void setO_give_address(ArrayList<GiveAddress> o_give_address) {
            this.o_give_address = o_give_address;
        }
        //预约时间
        private String o_appointment_time;

        /**
         * Pickup-side name, map address and sms value, held once per order alongside o_get_address
         * and o_get_phone; each GiveAddress has its own oga_* counterparts.
         */
        private String o_get_name;
        private String o_get_map_address;
        private String o_get_sms;

        public String getO_get_sms() {
            return o_get_sms;
        }

        public void setO_get_sms(String o_get_sms) {
            this.o_get_sms = o_get_sms;
        }

        public String getO_get_name() {
            return o_get_name;
        }

        public void setO_get_name(String o_get_name) {
            this.o_get_name = o_get_name;
        }

        public String getO_get_map_address() {
            return o_get_map_address;
        }

        public void setO_get_map_address(String o_get_map_address) {
            this.o_get_map_address = o_get_map_address;
        }

        /**
         * One delivery address. Being an inner class of OrderInfo, it needs an OrderInfo instance
         * to construct, as orderInfo.new GiveAddress(); oga_map_address and oga_name are declared
         * after their accessors.
         */
        public class GiveAddress {
            private String oga_get_sms;

            public String getOga_get_sms() {
                return oga_get_sms;
            }

            public void setOga_get_sms(String oga_get_sms) {
                this.oga_get_sms = oga_get_sms;
            }

            public String getOga_map_address() {
                return oga_map_address;
            }

            public void setOga_map_address(String oga_map_address) {
                this.oga_map_address = oga_map_address;
            }

            public String getOga_name() {
                return oga_name;
            }

            public void setOga_name(String oga_name) {
                this.oga_name = oga_name;
            }
            private String oga_map_address;

            private String oga_name;
            /**
             * 送货地址id
             */
            private String oga_id;

            /**
             * Address id; nothing here enforces unique ids within o_give_address, so duplicates
             * are stored as given.
             */
            public String getOga_id() {
                return oga_id;
            }

            public void setOga_id(String oga_id) {
                this.oga_id = oga_id;
            }

            /**
             * 地址信息：地址
             */
            private String oga_address;

            public String getOga_address() {
                return oga_address;
            }

            public void setOga_address(String oga_address) {
                this.oga_address = oga_address;
            }

            /**
             * 收件人手机号码
             */
            private String oga_phone;

            public String getOga_phone() {
                return oga_phone;
            }

            public void setOga_phone(String oga_phone) {
                this.oga_phone = oga_phone;
            }
        }


    }
}
