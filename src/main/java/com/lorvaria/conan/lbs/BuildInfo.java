/*
 * Public-field record for a map building, with defaults that hold until JSON parsing or a rebuild
 * replaces them.
 */
package com.lorvaria.conan.lbs;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildInfo
{
	public int id_l = 0;
	public int type = 0;
	public int longitude = 0;
	public int latitude = 0;
	public int hint_state = 0;
	public int file = 0;
	public String player_name = "";
	public String society_name = "";
	public String build_name = "豪华饭店";
	public int build_level = 0;
	public int sport_rank = 0;
	public int host_level = 0; 
	public int relation_state = 0;
	public int gj_value = 100;
	public int fy_value = 100;
	
	public void initBuildInfo(JSONObject jobj)
	{
		try
		{
			// Keys are read in order, and a JSONException stops at the first missing or mistyped
			// key, so earlier fields are updated and later ones keep their old values. The key
			// "name" fills player_name, and society_name is never read.
			id_l = jobj.getInt("id_l");
			type = jobj.getInt("type");
			longitude = jobj.getInt("longitude");
			latitude = jobj.getInt("latitude");
			file = jobj.getInt("file");
			player_name = jobj.getString("name");
			sport_rank = jobj.getInt("sport_rank");
			host_level = jobj.getInt("host_level");
			relation_state = jobj.getInt("relation_state");
			gj_value = jobj.getInt("gj_value");
			fy_value = jobj.getInt("fy_value");
			hint_state = jobj.getInt("hint_state");
			build_name = jobj.getString("build_name");
			build_level = jobj.getInt("build_level");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the id, image, name and level and clears the relation and hint states; coordinates,
	 * owner and ranks stay as they were.
	 */
	public void rebuildBuild(int id_l,int img_id,String build_name,int level){
		this.id_l = id_l;
		this.file = img_id;
		this.build_name = build_name;
		build_level =1;
		relation_state = 0; //清除建筑关系
		hint_state = 0;
		this.build_level = level;
	}
}
