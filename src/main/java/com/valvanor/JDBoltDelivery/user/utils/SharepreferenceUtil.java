/*
 * Wraps SharedPreferences access for four uses. Generic typed put, get, remove and clear methods
 * work on "user_data" or "rider_data", and the runtime type of the value or default picks the
 * typed call. Fixed-key helpers keep the signing secrets and push ids in those same two files.
 * Role, city, location and save-index values each live in a file of their own, so clearing the
 * user or rider data does not touch them. Every write uses commit, which runs synchronously on the
 * calling thread.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.valvanor.JDBoltDelivery.app.MyApplication;

import java.util.Map;

/**
 * SharedPreferences的普通存储操作
 */

@SuppressLint("CommitPrefEdits")
public class SharepreferenceUtil {
	/**
	 * The names of the three shared files. "user_data" also holds "u_secret" and "push_id", so
	 * clearAllUserData removes those too.
	 */
	public static final String USER_FILE_NAME="user_data";
	public static final String RIDER_FILE_NAME="rider_data";
	public static final String SAVE_FILE_NAME="save_data";
	/*
	 * 向sharedpreferences设置普通用户数据
	 * 
	 */
	public static void  putUserShare(Context context,String name,Object value){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Dispatches on the runtime type of value. Any other type, such as Double, or a null value
		// matches no branch, so nothing is stored, but commit still runs.
		if (value instanceof Integer)editor.putInt(name,(Integer)value);//int
		else if (value instanceof Boolean)editor.putBoolean(name,(Boolean)value);//boolean
		else if (value instanceof String)editor.putString(name,(String)value);//String
		else if (value instanceof Float)editor.putFloat(name,(Float)value);//float
		else if (value instanceof Long)editor.putLong(name,(Long)value);//long
		editor.commit();
	}
	
	/*
	 * 向sharedpreferences设置普通骑手数据
	 * 
	 */
	public static void  putRiderShare(Context context,String name,Object value){
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Uses the same type dispatch as putUserShare, writing to "rider_data" instead.
		if (value instanceof Integer)editor.putInt(name,(Integer)value);//int
		else if (value instanceof Boolean)editor.putBoolean(name,(Boolean)value);//boolean
		else if (value instanceof String)editor.putString(name,(String)value);//String
		else if (value instanceof Float)editor.putFloat(name,(Float)value);//float
		else if (value instanceof Long)editor.putLong(name,(Long)value);//long
		editor.commit();
	}

	

	/*
	 * 读取sharedprefernece全局信息
	 * @name String 数据的键值
	 * @default 数据的默认值
	 * 
	 */
	public static Object getUserShare(Context context,String name,Object defaultvalue){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		// The type of the default chooses the getter. For example, getUserShare(ctx, "push_id", 0)
		// autoboxes 0 to Integer, calls getInt, and returns an Integer. A null or unsupported
		// default returns null without reading. If the stored value has a different type,
		// SharedPreferences throws ClassCastException.
		if (defaultvalue instanceof Integer){
			Object obj = sp.getInt(name, (Integer)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Boolean){
			Object obj = sp.getBoolean(name, (Boolean)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof String){
			Object obj = sp.getString(name, (String)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Float){
			Object obj = sp.getFloat(name, (Float)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Long){
			Object obj = sp.getLong(name, (Long)defaultvalue);
			return obj;
		}
		else return null;
	}
	
	/*
	 * 读取sharedprefernece全局信息
	 * @name String 数据的键值
	 * @default 数据的默认值
	 * 
	 */
	public static Object getRiderShare(Context context,String name,Object defaultvalue){
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		
		// Works the same way as getUserShare but reads "rider_data"; a null default gives null.
		if (defaultvalue instanceof Integer){
			Object obj = sp.getInt(name, (Integer)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Boolean){
			Object obj = sp.getBoolean(name, (Boolean)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof String){
			Object obj = sp.getString(name, (String)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Float){
			Object obj = sp.getFloat(name, (Float)defaultvalue);
			return obj;
		}
		else if (defaultvalue instanceof Long){
			Object obj = sp.getLong(name, (Long)defaultvalue);
			return obj;
		}
		else return null;
		
	}

	/*
	 * 移除sharedprefernece全局信息
	 * @name String 数据的键值定义
	 * 
	 */
	public static void removeUserShare(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Removing a key that is not present leaves the file unchanged.
		editor.remove(name);
		editor.commit();
	}
	
	/*
	 * 移除sharedprefernece全局信息
	 * @name String 数据的键值定义
	 * 
	 */
	public static void removeRiderShare(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(name);
		editor.commit();
	}


	/*
	 * 移除sharedprefernece全局信息
	 * 
	 * 
	 */
	public static void clearAllUserData(Context context){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Empties "user_data", including the signing secret read by SignUtil and the push id. The
		// role, city and save-index files are not touched.
		editor.clear();
		editor.commit();
	}

	/*
	 * 移除sharedprefernece全局信息
	 * 
	 * 
	 */
	public static void clearAllRiderData(Context context){
		// Empties "rider_data", including "ri_secret" and "push_id".
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}
	
	/*
	 * 查询用户信息是否存在
	 * @name String 数据的键值
	 * 
	 */
	public static Boolean containsUserKey(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		// Returns true only if the key is present in "user_data", whatever type its value has.
		return sp.contains(name);
	}
	
	/*
	 * 查询骑手信息是否存在
	 * @name String 数据的键值
	 * 
	 */
	public static Boolean containsRiderKey(Context context,String name){
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		return sp.contains(name);
	}
	
	/*
	 * 查询用户信息存在map
	 * 
	 * 
	 */
	public static  Map<String,?>  getUserAll(Context context){
		SharedPreferences sp = context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
		// SharedPreferences.getAll must not be modified by the caller; copy the map before
		// changing it.
		return sp.getAll();
	}
	
	/*
	 * 查询骑手信息存在map
	 * 
	 * 
	 */
	public static  Map<String,?>  getRiderAll(Context context){
		SharedPreferences sp = context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
		return sp.getAll();
	}


    public static void saveRiderSECRETE(Context context,String secret){
        // The application context opens the same named file as any other context of the app, so
        // this pairs with getRiderSECRETE.
        SharedPreferences sp =context. getApplicationContext().getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp .edit();
        // This "ri_secret" lives in "rider_data". The "ri_secret" saved by LoginSharePrenceUtil
        // lives in "rider_info", a different file.
        editor.putString("ri_secret", secret);
        editor.commit();
    }

    public static void saveUserSECRETE(Context context,String secret){
        SharedPreferences sp =context. getApplicationContext().getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp .edit();
        // SignUtil.makeSignString reads this value back through getUserSECRETE.
        editor.putString("u_secret", secret);
        editor.commit();
    }
    public  static void saveUserPushId(Context context,int pushId){
        SharedPreferences sp =context.getApplicationContext().getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // User and rider push ids share the key name "push_id" but are kept in different files.
        editor.putInt("push_id", pushId);
        editor.commit();
    }
    public  static void saveRiderPushId(Context context,int pushId){
        SharedPreferences sp =context.getApplicationContext().getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("push_id", pushId);
        editor.commit();
    }
    public  static  int getUserPushId(Context context){
        SharedPreferences sp =context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no push id was saved.
        return sp.getInt("push_id",0);
    }
    public  static int getRiderPushId(Context context){
        SharedPreferences sp =context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt("push_id",0);
    }


    public  static String getRiderSECRETE(Context context){
        SharedPreferences sp =context.getSharedPreferences(RIDER_FILE_NAME, Context.MODE_PRIVATE);
        // The default is "" rather than null, so callers can append it without a null check.
        return sp.getString("ri_secret","");
    }
    public  static String getUserSECRETE(Context context){
        SharedPreferences sp =context.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        // Returns "" when unset; SignUtil then signs with nothing appended after the parameters.
        return sp.getString("u_secret","");
    }
    public static int getUserRole() {
        // Kept in its own "user_role" file, so clearing the user data keeps it; returns 0 when
        // unset.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("user_role", Context.MODE_PRIVATE);
        return sp.getInt("loginRole", 0);
    }
    public static void saveUserRole(int Role) {
        SharedPreferences sp = MyApplication.getInstance().getApplicationContext().getSharedPreferences("user_role", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("loginRole", Role);
        editor.commit();
    }
    public static int getRiderRole() {
        // "rider_role" holds two separate keys, "riderRole" and "role", and each is read and
        // written by its own pair of methods.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("rider_role", Context.MODE_PRIVATE);
        return sp.getInt("riderRole", 0);
    }
    public static void saveRiderRole(int Role) {
        SharedPreferences sp = MyApplication.getInstance().getApplicationContext().getSharedPreferences("rider_role", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("riderRole", Role);
        editor.commit();
    }

    public static int getRole() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("rider_role", Context.MODE_PRIVATE);
        // Reads the "role" key from the same "rider_role" file; returns 0 when unset.
        return sp.getInt("role", 0);
    }

    public static void saveRole(int Role) {
        SharedPreferences sp = MyApplication.getInstance().getApplicationContext().getSharedPreferences("rider_role", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("role", Role);
        editor.commit();
    }

    /**
     * 城市代码
     */
    public static void saveCityStatus(int cityStatus) {
        // The city value is kept in the "city_status" file under the key "city".
        SharedPreferences sp = MyApplication.getInstance().getApplicationContext().getSharedPreferences("city_status", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("city", cityStatus);
        editor.commit();
    }

    /**
     * Returns 0 when no city value was saved.
     */
    public static int getCityStatus() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("city_status", Context.MODE_PRIVATE);
        return sp.getInt("city", 0);
    }

    public static void saveLocationCity(String s){
        SharedPreferences sp=MyApplication.getInstance().getApplicationContext().getSharedPreferences("location_city",Context.MODE_PRIVATE);
        // Chains edit, put and commit in one statement.
        sp.edit().putString("loc_city",s).commit();
    }

    public static String getLocationCity(){
        SharedPreferences sp=MyApplication.getInstance().getSharedPreferences("location_city",Context.MODE_PRIVATE);
        // Returns null when no city was saved.
        return sp.getString("loc_city",null);
    }

    public static int getSaveSendingIndex(Context context){
        // "save_data" holds the sending and receiving indexes; each returns 0 when unset.
        SharedPreferences sp=context.getSharedPreferences(SAVE_FILE_NAME,Context.MODE_PRIVATE);
        return sp.getInt("save_se_index",0);
    }
    public static int getSaveReceivingIndex(Context context){
        SharedPreferences sp=context.getSharedPreferences(SAVE_FILE_NAME,Context.MODE_PRIVATE);
        return sp.getInt("save_re_index",0);
    }


    public static void saveSendingIndex(Context context,int index){
        SharedPreferences sp=context.getApplicationContext().getSharedPreferences(SAVE_FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // The sending index is written under "save_se_index" and read back by getSaveSendingIndex.
        editor.putInt("save_se_index",index);
        editor.commit();
    }
    public static void saveReceivingIndex(Context context,int index){
        SharedPreferences sp=context.getApplicationContext().getSharedPreferences(SAVE_FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("save_re_index",index);
        editor.commit();
    }


}
