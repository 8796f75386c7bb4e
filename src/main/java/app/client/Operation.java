package app.client;

/**
 * 功能性接口，用于定义对目标对象进行配置的操作。
 */
@Deprecated
@FunctionalInterface
public interface Operation {
    /**
     * 应用该操作于指定目标。
     *
     * @param target 要进行操作的目标对象
     */
    void apply(ParentTabFragment target);
}
