/*
 * Carries one fixed flag, read through isTabsExist, stating whether tabs exist.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

public class EnableRemoveButtonEvent {

	private final boolean tabsExist;

	public EnableRemoveButtonEvent(final boolean tabsExist) {
		super();
		this.tabsExist = tabsExist;
	}

	public boolean isTabsExist() {
		return this.tabsExist;
	}
}
