/*
 * Builds the fixed catalogue of selectable floating clocks by pairing each string ID and display
 * name with a lambda from ClockComposables.
 */
package floatclock;

import java.util.Arrays;

import app.location.ClockItem;

import java.util.List;

/**
 * 悬浮时钟列表
 * 定义可用的悬浮时钟类型
 * 使用 ClockComposables 中的 lambda 实例
 */
public abstract class ClockItems {
    /**
     * Arrays.asList gives a fixed-size list in the order written, so add or remove throws; IDs run
     * 0001 to 0008 and are unique, while display names repeat, so look entries up by ID.
     */
    public static final List<ClockItem> clockItems = Arrays.asList(
            // 数字时钟 1
            new ClockItem("0001", "数字时钟", ClockComposables.digitalClockLambda),

            // 电子时钟 1
            new ClockItem("0002", "电子时钟", ClockComposables.electronicClockLambda),

            // 数字时钟 2
            new ClockItem("0003", "数字时钟", ClockComposables.digitalClockLambda2),

            // 数字时钟 3
            new ClockItem("0004", "数字时钟", ClockComposables.digitalClockLambda3),

            // 毫秒时钟
            new ClockItem("0005", "毫秒时钟", ClockComposables.millisecondClockLambda),

            // 翻页时钟
            new ClockItem("0006", "翻页时钟", ClockComposables.flipClockLambda),

            // 电子时钟 2
            new ClockItem("0007", "电子时钟", ClockComposables.electronicClockLambda2),

            // 数字时钟 4
            new ClockItem("0008", "数字时钟", ClockComposables.digitalClockLambda4)
    );
}
