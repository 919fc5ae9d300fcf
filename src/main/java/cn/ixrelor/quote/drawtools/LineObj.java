package cn.ixrelor.quote.drawtools;

/**
 * 〈公共类〉
 */
public class LineObj {

	/**
	 * Both end points are plain references; the line keeps no copy of them.
	 */
	private PointObj startPoint;// 开始点
	private PointObj endPoint;// 结束点
	private int lineColors;// 线条颜色
	private String lineTips;// 标题
	/**
	 * Not derived from Strategy; callers set it themselves, so it can differ from the strategy's
	 * type.
	 */
	private LineType lineType;// 线条类型

	/**
	 * @return 返回开始点
	 */
	public PointObj getStartPoint() {
		return startPoint;
	}

	/**
	 * @param startPoint 开始点
	 */
	public void setStartPoint(PointObj startPoint) {
		this.startPoint = startPoint;
	}

	/**
	 * @return 返回结束点
	 */
	public PointObj getEndPoint() {
		return endPoint;
	}

	/**
	 * @param endPoint 结束点
	 */
	public void setEndPoint(PointObj endPoint) {
		this.endPoint = endPoint;
	}

	/**
	 * @return 返回线条颜色
	 */
	public int getLineColors() {
		return lineColors;
	}

	/**
	 * @param lineColors 线条颜色
	 */
	public void setLineColors(int lineColors) {
		this.lineColors = lineColors;
	}

	/**
	 * @return 返回标题
	 */
	public String getLineTips() {
		return lineTips;
	}

	/**
	 * @param lineTips 标题
	 */
	public void setLineTips(String lineTips) {
		this.lineTips = lineTips;
	}

	/**
	 * @return 返回线条类型
	 */
	public LineType getLineType() {
		return lineType;
	}

	/**
	 * @param lineType 线条类型
	 */
	public void setLineType(LineType lineType) {
		this.lineType = lineType;
	}

}
