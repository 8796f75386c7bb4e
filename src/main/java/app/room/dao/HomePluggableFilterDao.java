package app.room.dao;

import com.gh.gamecenter.entity.HomePluggableFilterEntity;

import java.util.List;

import o3.g0_2;
import o3.k_2;
import o3.n2_2;
import o3.t0_2;

import annotations3.l_2;
import annotations3.m_2;

@k_2
public interface HomePluggableFilterDao {
  /**
   * onConflict 1 pairs with the OR REPLACE clause in the statements HomePluggableFilterDaoImpl
   * runs for insert and update.
   */
  @g0_2(
      onConflict = 1
  )
  void insert(@l_2 HomePluggableFilterEntity filter);

  @n2_2(
      onConflict = 1
  )
  void update(@l_2 List<HomePluggableFilterEntity> filters);

  /**
   * Returns null when no row has this package name.
   */
  @t0_2("select * from HomePluggableFilterEntity where pkgName = :pkgName")
  @m_2
  HomePluggableFilterEntity findByPackageName(@m_2 String pkgName);

  @t0_2("select * from HomePluggableFilterEntity where tag = :tag")
  @m_2
  List<HomePluggableFilterEntity> findByTag(@l_2 String tag);

  @t0_2("select * from HomePluggableFilterEntity where active = :active")
  @m_2
  List<HomePluggableFilterEntity> findByActive(boolean active);
}
