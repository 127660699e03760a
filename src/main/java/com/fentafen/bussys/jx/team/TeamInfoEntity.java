/*
 * Holds one team's name and its statistics, all kept as unparsed strings: three exam pass rates,
 * the booking success rate and service satisfaction.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * 团队信息实体类
 *
 */
public class TeamInfoEntity implements JsonAble {

	/**
	 * The field names are all lower case while the accessors are camel case; for example, teamname
	 * sits behind getTeamName and setTeamName.
	 */
	private String teamname;// 团队名称
	private String inpassrate;// 场内考通过率
	private String intepassrate;// 模拟考通过率
	private String outpassrate;// 路考通过率
	private String preconrate;// 预约成功率
	private String satisfied;// 服务满意

	/**
	 * The no-argument constructor leaves every field null until the setters run.
	 */
	public TeamInfoEntity() {
	}

	public void setTeamName(String teamname) {
		this.teamname = teamname;
	}

	public String getTeamName() {
		return teamname;
	}

	public void setInPassRate(String inpassrate) {
		this.inpassrate = inpassrate;
	}

	public String getInPassRate() {
		return inpassrate;
	}

	public void setOutPassRate(String outpassrate) {
		this.outpassrate = outpassrate;
	}

	public String getOutPassRate() {
		return outpassrate;
	}

	public void setIntePassRate(String intepassrate) {
		this.intepassrate = intepassrate;
	}

	public String getIntePassRate() {
		return intepassrate;
	}

	public void setSatisfied(String satisfied) {
		this.satisfied = satisfied;
	}

	public String getSatisfied() {
		return satisfied;
	}

	public void setPreconRate(String preconrate) {
		this.preconrate = preconrate;
	}

	public String getPreconRate() {
		return preconrate;
	}

}
