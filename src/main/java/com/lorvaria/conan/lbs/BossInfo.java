/*
 * Mutable record for a boss on the map: a type set at construction, integer coordinates, an image
 * id and a name. initBossInfo fills the coordinates and the image id from JSON, while the name is
 * set only through its setter.
 */
package com.lorvaria.conan.lbs;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BossInfo
{

	private int longitude = 0;
	private int latitude = 0;
	private String bossName = "";
	private int imgId = 0;
	private int mType = 0;
	
	public BossInfo(int type)
	{
		setType(type);
	}
	
	public void initBossInfo(JSONObject jobj) throws JSONException
	{
		try
		{
			// Any exception is caught and logged, never rethrown. A bad key leaves the earlier
			// fields updated and the later ones unchanged.
			longitude = jobj.getInt("longitude");
			latitude = jobj.getInt("latitude");
			imgId = jobj.getInt("imgId");
			System.out.println("initBossInfo boss= "+longitude + "," + latitude +","+ imgId);
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e("BossInfo", "errror");
		}
	}

	public int getLongitude()
	{
		return longitude;
	}

	public void setLongitude(int longitude)
	{
		this.longitude = longitude;
	}

	public int getLatitude()
	{
		return latitude;
	}

	public void setLatitude(int latitude)
	{
		this.latitude = latitude;
	}

	public int getImgId()
	{
		return imgId;
	}

	public void setImgId(int imgId)
	{
		this.imgId = imgId;
	}

	public int getType()
	{
		return mType;
	}

	public void setType(int type)
	{
		this.mType = type;
	}

	public String getBossName()
	{
		return bossName;
	}

	public void setBossName(String bossName)
	{
		this.bossName = bossName;
	}

}
