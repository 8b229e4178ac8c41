/*
 * Reads a whole text file into one string. Lines are joined with no line breaks, and any I/O
 * failure is rethrown as a RuntimeException.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ReadFileUtils {
    public static String read(String path, String address){
        String st="";
        StringBuffer str=new StringBuffer();
        try {
            // The path and the name are joined as they are, so path needs its own trailing
            // separator, for example "/sdcard/" + "a.json".
            BufferedReader reader=new BufferedReader(new FileReader(new File(path+address)));
            // readLine drops line terminators, so "a\nb" comes back as "ab".
            while((st=reader.readLine())!=null){
                str.append(st);
            }
            reader.close();
        }catch(Exception e){
            throw new RuntimeException(e);
        }
        return str.toString();
    }

}
