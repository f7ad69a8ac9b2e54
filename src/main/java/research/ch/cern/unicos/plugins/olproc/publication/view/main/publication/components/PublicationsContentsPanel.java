/*
 * Holds one tab per configuration, a combo box listing the same names in the same order, and the
 * add panel below them. AddConfigEvent adds a panel built by the subclass, RemoveTabEvent removes
 * the selected tab, and ClearConfigEvent empties everything. Each handler updates the panels list,
 * the tabs and the combo items together, and aliases and names are read from the panels list.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.ClearConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.EnableRemoveButtonEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveTabEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * This panel contains the publications configurations tabs.
 *
 */
public abstract class PublicationsContentsPanel<E extends ConfigPanel> extends VerticalStackPanel {

	/**
	 * Config panels in the order their tabs were added; getAliases and getConfigurationsNames read
	 * from this list.
	 */
	protected final List<E> panels = new ArrayList<>();

	private final JTabbedPane tabbedPane = new JTabbedPane();

	private final JLabel selectComboLabel = new JLabel("Select config:");
	private final JComboBox<String> configurationsCombobox = new JComboBox<>();

	private final transient IOlprocView view;

	public PublicationsContentsPanel(final IOlprocView view, final String label, final PublicationsAddPanel addPanel) {
		super();
		this.view = view;
		view.register(this);
		layoutComponents(label, addPanel);
	}

	public List<RowsToColorDTO> getAliases() {
		// Flattens every panel's publications, panel by panel, into alias and device-type pairs;
		// with no panels the result is empty.
		return this.panels.stream().flatMap(ConfigPanel::getPublicationsStream)
				.map(publication -> new RowsToColorDTO(publication.getAlias(), publication.getDeviceType()))
				.collect(Collectors.toList());
	}

	public List<String> getConfigurationsNames() {
		return this.panels.stream().map(Component::getName).collect(Collectors.toList());
	}

	protected abstract E getNewPanelInstance(AddConfigEvent event);

	protected void addNewConfigPanel(String configName, E panel) {
        this.panels.add(panel);
        panel.setPreferredSize(new Dimension(700, 2000));
        this.tabbedPane.addTab(configName, panel);
        // Selects the newly added last tab; for example, with three tabs the index is 2.
        this.tabbedPane.setSelectedIndex(this.tabbedPane.getTabCount() - 1);
        this.configurationsCombobox.addItem(configName);
    }

	/**
	 * indexOfTab matches by tab title, so any name already used as a tab title counts as present.
	 */
	protected boolean configNotPresent(String configName) {
		return this.tabbedPane.indexOfTab(configName) == -1;
	}

	private void layoutComponents(final String label, final PublicationsAddPanel addPanel) {

		this.setBorder(UIFactory.createBorder(label));

		this.tabbedPane.setPreferredSize(new Dimension(700, 2000));

		JPanel comboPanel = new HorizontalStackPanel();
		this.selectComboLabel.setSize(50, 0);
		comboPanel.add(this.selectComboLabel);
		comboPanel.add(this.configurationsCombobox);

		this.add(comboPanel);

		this.add(this.tabbedPane);
        
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(UIFactory.encloseInPanel(addPanel), BorderLayout.LINE_END);
        
        this.add(panel);

		// Keeps the selected tab in sync with the combo box selection
		this.configurationsCombobox.addPropertyChangeListener(evt -> {
			// Acts only on changes whose old value reads PRESSED. An empty combo gets the No
			// configs placeholder; otherwise the placeholder is dropped and the tab at the combo's
			// index is selected. For example, combo index 1 selects the second tab, which depends
			// on combo and tab order matching.
			if (evt.getOldValue() != null && "PRESSED".equals(evt.getOldValue().toString())) {
				if (this.configurationsCombobox.getItemCount() == 0) {
					this.configurationsCombobox.addItem("No configs");
				} else {
					this.configurationsCombobox.removeItem("No configs");
					this.tabbedPane.setSelectedIndex(this.configurationsCombobox.getSelectedIndex());
					this.repaint();
				}
			}
		});

		this.setPreferredSize(new Dimension(700, 600));
	}

	@Subscribe
	public void addConfig(AddConfigEvent event) {
		// Duplicate names are ignored, so no second panel is built for a configuration that
		// already has a tab.
		if (this.configNotPresent(event.getConfigName())) {
			E panel = this.getNewPanelInstance(event);
			this.addNewConfigPanel(event.getConfigName(), panel);
		}
	}

	@Subscribe
	public void removeTab(RemoveTabEvent event) {
		int selectedIndex = this.tabbedPane.getSelectedIndex();
		E panel = (E) this.tabbedPane.getSelectedComponent();
		this.panels.remove(panel);
		panel.unregister();
		// The name is read before removeTabAt, because afterwards the selected component is a
		// different tab. The combo item is looked up by this component name, so it matches only
		// when the panel's name equals the configName its tab was added under.
		String configurationName = this.tabbedPane.getSelectedComponent().getName();
		this.tabbedPane.removeTabAt(selectedIndex);
		this.configurationsCombobox.removeItem(configurationName);
	}

	@Subscribe
	public void updateButtons(UpdateButtonsEvent event) {
		// Reports whether at least one tab remains; PublicationsAddPanel subscribes to this event
		// to enable or disable Remove.
		this.view.post(new EnableRemoveButtonEvent(this.tabbedPane.getTabCount() > 0));
	}

	@Subscribe
	public void clear(ClearConfigEvent event) {
		// Each panel is unregistered before the list is cleared, because afterwards the list no
		// longer holds them.
		this.panels.forEach(ConfigPanel::unregister);
		this.tabbedPane.removeAll();
		this.configurationsCombobox.removeAllItems();
		this.panels.clear();
	}
}
