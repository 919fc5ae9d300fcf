/*
 * Three line kinds, each holding a Chinese description in intro.
 */
package cn.ixrelor.quote.drawtools;

/**
 * 〈公共类线条类型〉
 */
public enum LineType {
	Straight("直线"),
	Ray("射线"),
	Segment("线段");

	private String intro;

	LineType(String intro) {
		this.intro = intro;
	}
}
