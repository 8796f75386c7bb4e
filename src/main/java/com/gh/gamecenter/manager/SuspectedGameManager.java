/*
 * Thin facade that forwards each call to its own SuspectedGameDao, built from the given Context.
 * It adds no caching or checks, so the DAO's null results and swallowed SQL errors pass straight
 * through to callers.
 */
package com.gh.gamecenter.manager;

import android.content.Context;

import com.gh.gamecenter.db.SuspectedGameDao;
import com.gh.gamecenter.db.entity.SuspectedGameEntity;

import java.util.List;

public class SuspectedGameManager {
	private SuspectedGameDao dao;
	public SuspectedGameManager(Context contxt){
		dao=new SuspectedGameDao(contxt);
	}
	public void addGame(SuspectedGameEntity entity) {
		dao.add(entity);
	}
	

	public SuspectedGameEntity findSuspectedGame(String packageName)
	{
		return dao.find(packageName);
	}
	
	public void deleteSuspectedGame(String packageName)
	{
		dao.delete(packageName);
	}
	
	
	public List<SuspectedGameEntity> getAllGame()
	{
		return dao.getAll();
	}
	
	public void updateGame(SuspectedGameEntity entity)
	{
		dao.update(entity);
	}
	
	public void deleteAll()
	{
		dao.deleteAll();
	}
}
