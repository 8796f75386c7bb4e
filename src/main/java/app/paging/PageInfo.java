/*
 * Mutable page cursor passed to paging requests, holding a page number, a page size that falls
 * back to 20 when unset, and an optional extra payload.
 */
package app.paging;

/**
 * 分页请求时需要传递的信息类
 */
public class PageInfo {
    public static final int FIRST_PAGE = 1; // 首页
    public static final int DEFAULT_PAGE_SIZE = 20; // 默认单页面内容数

    /**
     * 单页内容记录数，默认 20 条
     */
    public int pageSize;

    /**
     * 目标页码
     */
    public int page;

    /**
     * 其他扩展数据
     */
    public Object extra;

    public Object getExtra() {
        return extra;
    }

    public int getPage() {
        return page;
    }

    /**
     * Zero or less, as the one-argument constructor leaves it, reads as DEFAULT_PAGE_SIZE.
     */
    public int getPageSize() {
        if (pageSize <= 0) {
            return DEFAULT_PAGE_SIZE;
        } else {
            return pageSize;
        }
    }

    public void reset() {
        // Sets 0, one below FIRST_PAGE.
        page = 0;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public PageInfo(int page) {
        this.page = page;
    }

    public PageInfo(int pageSize, int page) {
        this.pageSize = pageSize;
        this.page = page;
    }

    public PageInfo(int pageSize, int page, Object extra) {
        this.pageSize = pageSize;
        this.page = page;
        this.extra = extra;
    }
}
