package kaix.mfsyj;

/**
 * 仅作字段类型使用
 */
public class MLLayoutGridView {
}
