/*
 * Carries one page of ranking entries plus page number, page size and total count, from which
 * getTotalPage derives the page count.
 */
package base.game.base.rank;

import java.util.List;

public class PageInfo {
	private int pn = 1;
	private int pc = 5;
	private int tc;
	private int tp;
	private List<RankEntry> list;
	public List<RankEntry> getList() {
		return list;
	}

	public int getPc() {
		return pc;
	}

	public int getPn() {
		return pn;
	}

	public int getTc() {
		return tc;
	}

	/**
	 * Rounds tc/pc up and stores the result in tp: 23 entries at 5 per page give 4 remainder 3, so
	 * 5 pages.
	 */
	public int getTotalPage() {
		tp = tc / pc;
		if (tc % pc > 0)
			tp++;
		return tp;
	}

	public int getTp() {
		return tp;
	}

	public void setList(List<RankEntry> list) {
		this.list = list;
	}

	public void setPc(int pc) {
		this.pc = pc;
	}

	public void setPn(int pn) {
		this.pn = pn;
	}

	public void setTc(int tc) {
		this.tc = tc;
	}

	public void setTp(int tp) {
		this.tp = tp;
	}

}
