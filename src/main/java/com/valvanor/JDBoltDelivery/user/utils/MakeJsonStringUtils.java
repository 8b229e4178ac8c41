/*
 * Turns an order's receiver entries into a JSON array for the order request. Each
 * ReceivingContentModel is mapped, in list order, to a GiveAddressModel that Gson serialises; the
 * result is logged and returned.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import com.google.gson.Gson;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.model.GiveAddressModel;
import com.valvanor.JDBoltDelivery.user.model.OrderListModel;
import com.valvanor.JDBoltDelivery.user.model.ReceivingContentModel;

import java.util.ArrayList;
import java.util.List;

public class MakeJsonStringUtils {

    /**
     * 拼接抢单时收货人信息
     *
     * @param model 要传递的实体 OrderListModel
     * @return 收货人信息列表的JSON字符串
     */
    public static String getGiveAddress(OrderListModel model) {
        String ss;
        List<GiveAddressModel> l = new ArrayList<>();
        List<ReceivingContentModel> list = model.getReceivingContentModel_list();
        for (int i = 0; i < list.size(); i++) {
            // Longitude is passed before latitude. Both doubles become strings through
            // concatenation with "", for example 116.4 becomes "116.4".
            GiveAddressModel g = new GiveAddressModel(list.get(i).getLatLng().longitude + "", list.get(i).getLatLng().latitude + "", list.get(i).getPhone(), list.get(i).getRe_user_name(), list.get(i).getFloor(), list.get(i).getContent());
            l.add(g);
        }
        Gson gson = new Gson();
        // An empty receiver list gives "[]", and a null list from the model throws before this
        // point.
        ss = gson.toJson(l);
        Logger.e("GIVE_ADD_PARA", ss);
        return ss;
    }
}
