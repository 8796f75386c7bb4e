package app.room.dao;

import com.gh.gamecenter.feature.entity.NewsEntity;

import java.util.List;

import l90.k0_2;

import o3.g0_2;
import o3.k_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;

@k_2
public interface NewsDao {
  @g0_2(
      onConflict = 1
  )
  void insert(@l_2 NewsEntity room);

  @p_2
  void delete(@l_2 NewsEntity room);

  /**
   * Pages rows with orderTag at or above startTimestamp, highest first. Offset counts only within
   * those rows.
   */
  @t0_2("select * from NewsEntity where orderTag >= :startTimestamp order by orderTag desc limit :pageSize offset :offset ")
  @l_2
  k0_2<List<NewsEntity>> loadNewsPage(int pageSize, int offset, long startTimestamp);
}
