/*
 * Lazily created singleton offering half-up rounding to a float through BigDecimal, and
 * locale-formatted decimal strings.
 */
package com.ixrelio.www.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @description 数据处理工具类
 */
public class NumberFormatUtil {
	private static NumberFormatUtil instance = null;

	private NumberFormatUtil() {

	}

	/**
	 * 初始化数据处理工具类
	 * 
	 * @return
	 */
	public static NumberFormatUtil getInstance() {
		if (instance == null) {
			instance = new NumberFormatUtil();
		}
		return instance;
	}

	/**
	 * 保留float类型的小数位数
	 * 
	 * @param num
	 * @param newScale
	 * @return
	 */
	public float roundToFloat(double num, int newScale) {
		// new BigDecimal(double) keeps the exact binary value, so 2.675 rounds to 2.67 at scale 2;
		// the float result can add further error.
		BigDecimal b1 = new BigDecimal(num);
		return b1.setScale(newScale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * 保留double类型的小数位数
	 * 
	 * @param num
	 * @param scale
	 * @return
	 */
	public String formatNumber(double num, int scale) {
		// Follows the default locale, so the separator may be a comma, and uses DecimalFormat's
		// default HALF_EVEN rounding, not half-up.
		DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
		df.setGroupingUsed(false);
		df.setMaximumIntegerDigits(30);
		df.setMaximumFractionDigits(scale);
		return df.format(num);
	}
}
