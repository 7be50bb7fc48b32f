package com.dorratia.shivpuran.util;

public class PositionCalculator {
    /**
     * x / a * b / c in integer steps, left to right: calculate(1080, 5, 6, 7) is 185.
     */
    public static int calculate(int x, int a, int b, int c) {
        return x / a * b / c;
    }
}
