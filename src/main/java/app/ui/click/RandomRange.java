package app.ui.click;

import java.security.SecureRandom;

/**
 * 功能：随机数生成工具类 / Random number generation utility
 * 功能描述：提供安全的随机数生成功能 / Provides secure random number generation
 * 思路：使用SecureRandom提供密码学安全的随机数生成 / Using SecureRandom for cryptographically strong random number generation
 */
public final class RandomRange {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RandomRange INSTANCE = new RandomRange();

    /**
     * 参数：bound-随机范围大小 / Size of the random range
     * offset-随机数下限（包含该值） / Lower bound for random number (inclusive)
     * 返回：[offset, offset + bound) 内的随机整数 / Random integer in [offset, offset + bound)
     */
    public static int randomIntWithOffset(int bound, int offset) {
        // SecureRandom.nextInt throws IllegalArgumentException when bound is zero or negative; a
        // large offset plus bound can overflow int.
        SecureRandom secureRandom = new SecureRandom();
        // Example: bound 30, offset 30 gives a value from 30 to 59 inclusive.
        return secureRandom.nextInt(bound) + offset;
    }
}
