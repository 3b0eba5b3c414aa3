package kaix.mfsyj.recyclenestdemo;

/**
 * 仅作字段类型使用
 */
public class MBean {
}
