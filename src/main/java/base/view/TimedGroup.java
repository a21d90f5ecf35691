/*
 * When time has advanced by more than 10 since its last run, detaches itself if it has no kids,
 * then updates its kids.
 */
package base.view;

public class TimedGroup extends TouchEvent {
	/**没有子元素时从父级移除**/
	@Override
	public void OnChange(long time) {
		if(time-this.lasttime>10){
			this.lasttime=time;
			if(_Kids.size()==0)this.removeFrom(this.get_Parent());
			super.OnChange(time);
		}
	}
}
