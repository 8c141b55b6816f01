package unnamed;

/**
 * 任务执行器（所在部分 adconfig 补全其静态方法）
 */
public class TaskExecutor {
}
