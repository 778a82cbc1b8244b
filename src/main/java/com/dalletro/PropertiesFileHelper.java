/*
 * Saves a Properties object to a named file in the Android folder under external storage and reads
 * it back. Both directions get the storage root from getSdCardPath and catch their I/O errors.
 * save stamps the current time under LastSaveTime before writing, and load gives back an empty
 * Properties when the file is missing or cannot be read.
 */
package com.dalletro;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

//------------------------------------------------------------------------------------------
//配置文件，用于将配置信息保存在文件中
//------------------------------------------------------------------------------------------
final class PropertiesFileHelper { 


	//功能：保存Properties信息到指定的文件名  
	//路径格式为：SDCard/Android/属性文件  
	static void save(final Properties logProps, final String filename) {
		// The caller's own Properties object receives the LastSaveTime entry, so the entry is
		// still there after save returns.
		String sdPath = getSdCardPath();
		FileOutputStream fos = null;
        // 加入保存时间标签
		logProps.put("LastSaveTime", System.currentTimeMillis() + "");
		
		try {
			File tmpFile = new File(sdPath + "/Android");
			// The folder must exist before the FileOutputStream below can create a file inside it.
			if (!tmpFile.exists())
				tmpFile.mkdirs();
			File file = new File(sdPath + "/Android" , filename); // 带目录的文件
			fos = new FileOutputStream(file);
			// Errors from creating or writing the file are caught and ignored, so the caller gets
			// no sign that the save failed.
			logProps.save(fos, null);
		} catch (Exception e) {
			
		}
		finally{
			if( fos != null ){
				try{fos.close();}catch(IOException e){}
			}
		}
		
	} 
	// 获取SD卡的根目录  
	static String getSdCardPath() {
		// 判断sd卡是否存在  
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		String path = null;
		if (sdCardExist)
			path = Environment.getExternalStorageDirectory().toString();
		return path;
	}

	// 读取指定目录的配置文件  
	static Properties load(final String filename) {
		Properties res = new Properties();
		String sdPath = getSdCardPath();
		FileInputStream fis = null;
		
		try {
			File tmpFile = new File(sdPath + "/Android");
			// The folder is created even on a read, so a first load leaves an empty Android folder
			// behind.
			if (!tmpFile.exists())
				tmpFile.mkdirs();
			File file = new File(sdPath + "/Android" , filename); // 带目录的文件
			fis = new FileInputStream(file);
			res.load(fis);
		} catch (Exception e) {
			// Starts over with a fresh table, so a read that fails partway returns no keys rather
			// than some of them.
			res = new Properties();
		}
		finally{
			if( fis != null ){
				try{fis.close();}catch(IOException e){}
			}
		}
		
		return res;
	}
}
