/*
 * Keeps the logged-in user's and rider's profiles in two private SharedPreferences files
 * ("user_info" and "rider_info") and caches each profile in a static field, so reads after the
 * first skip the disk. A save method sets the cache and then writes every field. A get method
 * returns the cache if it is set, or else rebuilds the object from the file. A delete method
 * clears both the cache and the files. Small helpers keep an id, alias, work status and phone in
 * the separate "myUserInfo" and "myRiderInfo" files. The delete methods clear those files too, so
 * logging out wipes those values as well.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.user.bean.User;

/*
 * 试用SharePrence保存需要的登录信息
 * 用户登录信息
 * 骑手登录信息
 * 工具类
 */
public class LoginSharePrenceUtil {

	
	//全局变量
	public  final static String RiderLoginDataName="rider_info";
	public  final static String LoginUtilDataName="user_info";
	/**
	 * In-memory copy of the rider profile, shared by the save, get and delete methods; null means
	 * the next getRiderLoginInfo call reads the file again.
	 */
	private static Rider rider=null;
	/**
	 * In-memory copy of the user profile; it follows the same rules as the rider copy above.
	 */
	private static User user=null;
	
	/**
	 * 骑手登录成功,保存骑手信息
	 * 
	 * 
	 */
	public static void saveLoginRiderInfo(Rider rider_data){
		// The cache holds the caller's own object, not a copy, so later changes the caller makes
		// to it show up in getRiderLoginInfo but are not written to the file.
		rider=rider_data;
		// Uses the "rider_info" file, which is separate from the "myRiderInfo" file used by the
		// id, status and phone helpers below.
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(RiderLoginDataName, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit(); 
		 // 骑手信息
		 ed.putString("ri_id",rider.getRi_id() );
		 ed.putString("ri_name",rider.getRi_name() );
		 ed.putString("ri_phone",rider.getRi_phone() );
		 ed.putString("ri_head_pic",rider.getRi_head_pic() );
		// 公司信息
		 ed.putString("c_id",rider.getC_id() );
		// 骑手状态
		 ed.putString("ri_status",rider.getRi_status() );
		 ed.putString("ri_start_stop_time",rider.getRi_start_stop_time() );
		 ed.putString("ri_end_stop_time",rider.getRi_end_stop_time() );
		 ed.putString("ri_stop_content",rider.getRi_stop_content() );
         ed.putString("ri_secret", rider.getRi_secret());
		 // commit writes to disk on the calling thread and returns a success flag, which is not
		 // checked here.
		 ed.commit();
	}
	
	/**
	 * 用户登录成功,保存用户信息
	 * 
	 * 
	 */
	public static void saveLoginUserInfo(User user_data){
		// As with the rider, the caller's object becomes the cache before its fields are written.
		user=user_data;
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(LoginUtilDataName, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit(); 
		 // user info
		 ed.putString("u_id", user.getU_id());
		 ed.putString("c_id", user.getC_id());
		// phone
		 ed.putString("u_phone", user.getU_phone());
		 ed.putString("u_nick_name", user.getU_nick_name());
		 ed.putString("u_head_pic", user.getU_head_pic());
		 ed.putString("ul_id", user.getUl_id());
		 ed.putString("u_credit", user.getU_credit());
		 ed.putString("u_money", user.getU_money());
         ed.putString("u_secret", user.getU_secret());
		 ed.commit();
	}
	
	
	/**
	 * 查询骑手登录信息
	 * 
	 * 
	 */
	public static Rider getRiderLoginInfo(){
		// A cache hit returns at once, so values changed in the file by other code are not seen
		// until a delete method clears the cache.
		if(rider!=null) return rider;
		
		// On a miss, a new Rider is filled from the file, and any missing key becomes null. The
		// method therefore never returns null. Even when nothing was saved, the all-null object is
		// cached and returned on later calls.
		rider=new Rider();
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(RiderLoginDataName, Context.MODE_PRIVATE);
		 // 骑手信息
		rider.setRi_id( sp.getString("ri_id", null));
		rider.setRi_name( sp.getString("ri_name", null));
		rider.setRi_phone( sp.getString("ri_phone", null));
		rider.setRi_head_pic( sp.getString("ri_head_pic", null));
		// 公司信息
		rider.setC_id( sp.getString("c_id", null));
		// 骑手状态
		rider.setRi_status( sp.getString("ri_status", null));
		rider.setRi_start_stop_time( sp.getString("ri_start_stop_time", null));
		rider.setRi_end_stop_time( sp.getString("ri_end_stop_time", null));
		rider.setRi_stop_content( sp.getString("ri_stop_content", null));
		rider.setRi_secret( sp.getString("ri_secret", null));
		return rider;
	}
		
	/**
	 * 查询用户登录信息
	 * 
	 * 
	 */
	public static User getUserLoginInfo(){
		// A cache hit skips the file, just as in getRiderLoginInfo.
		if(user!=null) return user;
		
		// A missing key gives a null field. The resulting object is cached even when the file is
		// empty.
		user=new User();
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(LoginUtilDataName, Context.MODE_PRIVATE);
		// user
		 user.setU_id(sp.getString("u_id", null));
		 user.setC_id(sp.getString("c_id", null));
		// user phone
		 user.setU_phone(sp.getString("u_phone", null));
		 user.setU_nick_name(sp.getString("u_nick_name", null));
		 user.setU_head_pic(sp.getString("u_head_pic", null));
		 user.setUl_id(sp.getString("ul_id", null));
		 user.setU_credit(sp.getString("u_credit", null));
		 user.setU_money(sp.getString("u_money", null));
		 user.setU_secret(sp.getString("u_secret", null));
		return user;
	}
	
	/**
	 * 删除用户信息
	 * 
	 * 
	 */
	public static void deleteUserInfo(){
		// Setting the cache to null first means the next getUserLoginInfo rebuilds from the
		// cleared file and returns a User whose fields are all null.
		user=null;
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(LoginUtilDataName, Context.MODE_PRIVATE);
		sp.edit().clear().commit();
        // Also clears "myUserInfo", so the stored userId, userAlia and userPhone are lost as well,
        // and getUserId then returns -1.
        SharedPreferences sp2=MyApplication.getInstance().getSharedPreferences("myUserInfo", Context.MODE_PRIVATE);
        sp2.edit().clear().commit();
	}

    /**
     * 删除骑手信息
     *
     *
     */
    public static void deleteRiderInfo(){
        // Setting the rider cache to null forces the next getRiderLoginInfo to read the cleared
        // file.
        rider=null;
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(RiderLoginDataName, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        // Clearing "myRiderInfo" also removes riderId, riderStatus and riderPhone.
        SharedPreferences sp2=MyApplication.getInstance().getSharedPreferences("myRiderInfo", Context.MODE_PRIVATE);
        sp2.edit().clear().commit();
    }
	
	
	//保存用户id
	public static void saveUserId(int id){
		// "myUserInfo" holds userId, userAlia and userPhone together, and any of the clear methods
		// wipes all three.
		SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("myUserInfo", Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putInt("userId",id);
		e.commit();
	}

	//保存骑手id
	public static void saveRiderId(int id){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putInt("riderId",id);
		e.commit();
	}

	//获取用户id
	public static int getUserId(){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myUserInfo",Context.MODE_PRIVATE);
		// Returns -1 when no id was saved or after deleteUserId or deleteUserInfo.
		return sp.getInt("userId",-1);
	}

	//获取骑手id
	public static int getRiderId() {
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		// Returns -1 when no id was saved or after either rider delete method.
		return sp.getInt("riderId",-1);
	}

	public static void deleteUserId(){

		// clear() empties the whole file, so the alias and phone go too, not only the id.
		SharedPreferences sp2=MyApplication.getInstance().getSharedPreferences("myUserInfo", Context.MODE_PRIVATE);
		sp2.edit().clear().commit();
	}

	public static void deleteRiderId(){

		// Empties the whole "myRiderInfo" file, including the status and phone.
		SharedPreferences sp2=MyApplication.getInstance().getSharedPreferences("myRiderInfo", Context.MODE_PRIVATE);
		sp2.edit().clear().commit();
	}

	//保存用户别名
	public static void saveUserAlia(String userAlia){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myUserInfo",Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putString("userAlia",userAlia);
		e.commit();
	}

	//保存骑手工作状态
	public static void saveRiderStatus(String riderStatus){
		// Stored apart from the "ri_status" field in "rider_info"; the two values are written by
		// different methods and are not kept in step.
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putString("riderStatus",riderStatus);
		e.commit();
	}

	//获取用户别名
	public static String getUserAlia(){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myUserInfo",Context.MODE_PRIVATE);
		// Returns null when no alias was saved.
		return sp.getString("userAlia",null);
	}

	//获取骑手工作状态
	public static String getRiderStatus(){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		// Returns null when no status was saved.
		return sp.getString("riderStatus",null);
	}

	public static  void saveRiderPhone(String  riderPhone){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putString("riderPhone",riderPhone);
		e.commit();
	}

	public static  void saveUserPhone(String  userPhone){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myUserInfo",Context.MODE_PRIVATE);
		Editor e=sp.edit();
		e.putString("userPhone",userPhone);
		e.commit();
	}

	public static String getUserPhone(){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myUserInfo",Context.MODE_PRIVATE);
		// Returns null when no phone was saved or after the user file was cleared.
		return sp.getString("userPhone",null);
	}

	public static String getRiderPhone(){
		SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("myRiderInfo",Context.MODE_PRIVATE);
		return sp.getString("riderPhone",null);
	}
}
