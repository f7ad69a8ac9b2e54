/*
 * Assembles a minimal DIP/CMW-style publication editor: present() builds the view first, then the
 * file selectors, the add panel, the configuration contents, the main window and a preview window
 * with its file, configuration and publication tables. The contents create one Panel per
 * AddConfigEvent, and each Panel takes the view from the enclosing editor, which present()
 * assigns. The session reads workspace and resourceFolder at each call, so they can be set before
 * or after present(). Saving only increments saves, while load and preview generation do nothing.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.generator.services.IPreviewService;
import research.ch.cern.unicos.plugins.olproc.generator.services.PreviewGenerator;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.GenericPublicationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.example.AllowedPublicationsFile;
import research.ch.cern.unicos.plugins.olproc.publication.example.ExampleAllowedPublicationsHelper;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.BaseDipCmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsConfigService;
import research.ch.cern.unicos.plugins.olproc.publication.service.AllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.service.PublicationServicesTest;
import research.ch.cern.unicos.plugins.olproc.publication.service.SpecificAllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.session.DipCmwSession;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.CheckboxCellRenderer;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.DynamicComboboxCellEditor;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.SimpleDynamicComboboxCellEditor;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewConfigSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewPublicationsSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainWindow;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwAddPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwConfigsFileSelectorPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.DipCmwFileLocationPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsContentsPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsSelectorPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BaseDipCmwPreviewPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewConfigurations;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewFilesPanel;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewPublication;
import research.ch.cern.unicos.plugins.olproc.publication.view.preview.BasePreviewWindow;
import research.ch.cern.unicos.ui.components.panels.file.FileSelectionOneButtonPanelBase;
import research.ch.cern.unicos.ui.utils.JTableUtils;
import research.ch.cern.unicos.updates.registry.UabResource;

/**
 * The smallest editor built on the library, as the DIP and CMW editors build theirs: its
 * presenter, session, allowed publications, windows and panels.
 */
@Named
public class TestEditor extends BaseDipCmwPresenter<DipCmwView> {

	/**
	 * Allowed publications of a resource, one helper (and so one cache) per config path.
	 */
	@Named
	public static class AllowedPublications implements SpecificAllowedPublicationsService {
		/**
		 * Keyed by config path: two calls with "a.xml" reuse one helper and its cache, while
		 * "b.xml" gets its own; HashMap also accepts a null path as a key.
		 */
		private final Map<String, ExampleAllowedPublicationsHelper> helpers = new HashMap<>();
		@Inject
		private AllowedPublicationsService service;
		@Inject
		private AllowedPublicationsConfigService configService;

		@Override
		public ComboboxChoicesDTO getElements(final UabResource resource, final String configPath) {
			// computeIfAbsent creates the helper only on a path's first request, so the helper's
			// state carries over between later calls for the same path.
			return this.service.getElements(resource, configPath, AllowedPublicationsFile.class,
					this.helpers.computeIfAbsent(configPath, path -> new ExampleAllowedPublicationsHelper(this.configService)));
		}
	}

	/**
	 * A configuration's panel: its data table holds (id, alias, device type, element, publish, free
	 * data), its publisher table (publisher, free data).
	 */
	public class Panel extends DipCmwConfigPanel<DipCmwView> {
		/**
		 * The same choices given to the superclass constructor, kept so they stay readable from
		 * this panel.
		 */
		final ComboboxChoicesDTO elements;

		Panel(final String configName, final ComboboxChoicesDTO elements) {
			// As an inner class the panel takes both the presenter and the view from the enclosing
			// editor; the view is whatever present() last assigned.
			super(configName, TestEditor.this, TestEditor.this.view, elements);
			this.elements = elements;
		}

		/**
		 * Gives access to the superclass's protected tables from outside the panel, so their
		 * models can be read or edited directly.
		 */
		public JTable data() {
			return this.dataTable;
		}

		public JTable publishers() {
			return this.publisherTable;
		}

		@Override
		protected void setupPublisherTable() {
			// Starts with one row, no publisher and free data off, matching the two header
			// columns.
			this.publisherTable.setModel(new DefaultTableModel(new Object[][] { { "", false } }, new Object[] { "Publisher", "Free data" }));
			// Publisher cells are edited with a combo box that offers only DIP and CMW.
			this.publisherTable.getColumnModel().getColumn(0).setCellEditor(new SimpleDynamicComboboxCellEditor(1, Arrays.asList("DIP", "CMW")));
		}

		@Override
		protected void setupDataTable(final ComboboxChoicesDTO choices) {
			// Six columns and no rows; getEmptyRow and convertToRaw must produce cells in this
			// same order and count.
			this.dataTable.setModel(new DefaultTableModel(new Object[] { "Id", "Alias", "Device type", "Element", "Publish", "Free data" }, 0));
			// The Element column (index 3) is edited with a combo box built from the allowed
			// choices.
			this.dataTable.getColumnModel().getColumn(3).setCellEditor(new DynamicComboboxCellEditor(choices, 5, 2));
			// Free data (index 5) is drawn as a check box; getFreedataCheckboxColumn must name the
			// same index.
			this.dataTable.getColumnModel().getColumn(5).setCellRenderer(new CheckboxCellRenderer(5));
		}

		@Override
		protected int getFreedataCheckboxColumn() {
			// Must stay equal to the Free data index used in setupDataTable.
			return 5;
		}

		@Override
		protected String[] convertToRaw(final InstanceIdentifier publication, final String elementName, final OptionsForKey options) {
			// For device type "T", element "E" and an options row for "E" whose publish value is
			// "yes", the row is {"", "", "T", "E", "yes", "false"}. With no row for "E", the
			// publish cell is "". Id and alias stay empty for the user to fill in.
			return new String[] { "", "", publication.getDeviceTypeName(), elementName,
					options.getRowValuesForKey(elementName).map(row -> row.getValues().get("publish")).orElse(""), "false" };
		}

		@Override
		protected Object[] getEmptyRow() {
			// Six cells as in the header, with free data as Boolean false, whereas convertToRaw
			// writes the string "false".
			return new Object[] { "", "", "", "", "", false };
		}

		@Override
		public Stream<GenericPublicationDTO> getPublicationsStream() {
			// Only the alias and device type columns (indexes 1 and 2) are read, so the row ["7",
			// "A1", "T", "E", "yes", false] gives GenericPublicationDTO("A1", "T"), and the id is
			// dropped.
			return JTableUtils.getAllRows(this.dataTable).stream().map(row -> new GenericPublicationDTO(row.get(1), row.get(2)));
		}

		@Override
		public void unregister() {
			// Removes this panel from the enclosing editor's view.
			TestEditor.this.view.unregister(this);
		}
	}

	/**
	 * The preview's file selectors, which take the save paths the view posts.
	 */
	public static class PreviewFiles extends BasePreviewFilesPanel {
		/**
		 * Field initializers run after the superclass constructor, so this selector already exists
		 * when the constructor body adds it.
		 */
		final FileSelectionOneButtonPanelBase configs = new FileSelectionOneButtonPanelBase("Save", "");

		PreviewFiles() {
			// The superclass gets a separate Save selector; the body adds the configurations
			// selector first and the publications selector second.
			super(new FileSelectionOneButtonPanelBase("Save", ""));
			add(this.configs);
			add(this.previewPublicationsFileSelectorPanel);
		}

		/**
		 * The event bus calls this for each posted SetPreviewPublicationsSavePathEvent once the
		 * panel is registered, and the path goes to the publications selector.
		 */
		@Subscribe
		public void setPublicationsPath(final SetPreviewPublicationsSavePathEvent event) {
			this.previewPublicationsFileSelectorPanel.setSelectedFilePath(event.getPath());
		}

		/**
		 * Same as above for configuration save paths, which go to the configs selector.
		 */
		@Subscribe
		public void setConfigsPath(final SetPreviewConfigSavePathEvent event) {
			this.configs.setSelectedFilePath(event.getPath());
		}
	}

	/**
	 * One generator for the editor's lifetime, shared by every PreviewService that
	 * getPreviewService creates.
	 */
	final PreviewGenerator previewGenerator = new PreviewGenerator();
	@Inject
	private AllowedPublications allowedPublications;
	/**
	 * Read lazily by the session, so a new workspace or resourceFolder takes effect on the next
	 * session call.
	 */
	String workspace;
	File resourceFolder;
	/**
	 * Counts calls to the main panel's save(), which writes nothing.
	 */
	int saves;

	/**
	 * This and the components below are assigned by present() and stay null before it runs.
	 */
	DipCmwView view;
	DipCmwConfigsFileSelectorPanel configsSelector;
	PublicationsSelectorPanel publicationsSelector;
	DipCmwAddPanel<DipCmwView> addPanel;
	PublicationsContentsPanel<Panel> contents;
	DipCmwMainPanel<Panel> mainPanel;
	DipCmwMainWindow<Panel> mainWindow;
	PreviewFiles previewFiles;
	BasePreviewConfigurations<List<List<String>>> previewConfigs;
	BasePreviewPublication<List<List<String>>> previewPublications;
	BasePreviewWindow<List<List<String>>, List<List<String>>, ?> previewWindow;

	private final DipCmwSession session = new DipCmwSession() {
		@Override
		public String getWorkspaceDir() {
			return TestEditor.this.workspace;
		}

		@Override
		public CurrentResource getCurrentUABResource() {
			// Each call of the returned CurrentResource builds a new UabResource from
			// resourceFolder's value at that moment.
			return () -> new UabResource(TestEditor.this.resourceFolder);
		}
	};

	@Override
	public DipCmwView present() {
		// Built first, because the panels below take the view in their constructors.
		this.view = new DipCmwView("Publications files", "Configurations files");
		this.configsSelector = new DipCmwConfigsFileSelectorPanel() {
		};
		this.publicationsSelector = new PublicationsSelectorPanel() {
		};
		// Joins both selectors into one location panel, which is registered with the view below
		// but not kept in a field.
		final DipCmwFileLocationPanel fileLocation = new DipCmwFileLocationPanel(this.configsSelector, this.publicationsSelector);
		this.addPanel = new DipCmwAddPanel<>(this.view, this);
		// Each AddConfigEvent yields a new Panel with the event's config name and allowed
		// elements.
		this.contents = new PublicationsContentsPanel<Panel>(this.view, "Configurations", this.addPanel) {
			@Override
			protected Panel getNewPanelInstance(final AddConfigEvent event) {
				return new Panel(event.getConfigName(), event.getElements());
			}
		};
		this.mainPanel = new DipCmwMainPanel<Panel>(fileLocation, this.contents, this.view) {
			@Override
			public void save() {
				// Counts the save instead of writing files.
				TestEditor.this.saves++;
			}
		};
		this.mainWindow = new DipCmwMainWindow<Panel>(this.mainPanel) {
			{
				// The instance initializer runs after the superclass constructor, adding the main
				// panel and then sizing the window to it.
				add(TestEditor.this.mainPanel);
				pack();
			}
		};
		this.previewFiles = new PreviewFiles();
		this.previewConfigs = new BasePreviewConfigurations<List<List<String>>>(this.view) {
			{
				// Preview configurations start empty with Configuration and Host columns; getData
				// returns whatever rows have been put in.
				this.dataTable.setModel(new DefaultTableModel(new Object[] { "Configuration", "Host" }, 0));
				add(new JScrollPane(this.dataTable));
			}

			@Override
			public List<List<String>> getData() {
				return JTableUtils.getAllRows(this.dataTable);
			}
		};
		this.previewPublications = new BasePreviewPublication<List<List<String>>>(this.view) {
			{
				// Preview publications start empty with Alias, Configuration and Element columns.
				this.dataTable.setModel(new DefaultTableModel(new Object[] { "Alias", "Configuration", "Element" }, 0));
				add(new JScrollPane(this.dataTable));
			}

			@Override
			public List<List<String>> getData() {
				return JTableUtils.getAllRows(this.dataTable);
			}
		};
		this.previewWindow = new BasePreviewWindow<>("Preview",
				new BaseDipCmwPreviewPanel<List<List<String>>, List<List<String>>, List<List<String>>>(
						this.previewConfigs, this.previewFiles, this.previewPublications) {
					@Override
					public List<List<String>> getPreviewSaveData() {
						// Only the publications table becomes save data; the configurations table
						// is left out.
						return this.previewPublication.getData();
					}
				});
		// Only these four panels are registered with the view here; the contents, main panel and
		// preview tables are not.
		for (Object panel : Arrays.asList(this.configsSelector, this.publicationsSelector, fileLocation, this.previewFiles)) {
			this.view.register(panel);
		}
		// The main and preview windows are handed to the view together, once every part exists.
		this.view.setMainWindow(this.mainWindow, this.previewWindow);
		return this.view;
	}

	@Override
	public void load(final DipCmwView view, final String configsSavePath, final String publicationsSavePath) {
		// not a job of this library: the editor reads its own files
	}

	@Override
	public void generatePreview(final PreviewGenerationDTO previewGenerationDTO, final DipCmwView view) {
		// not a job of this library: the editor generates from its own data
	}

	@Override
	protected DipCmwSession getSessionStorage() {
		// Always the same session instance, so the presenter and its base class see the same
		// workspace and resource.
		return this.session;
	}

	@Override
	protected SpecificAllowedPublicationsService getAllowedPublicationsService() {
		return this.allowedPublications;
	}

	@Override
	protected IPreviewService getPreviewService() {
		// A new PreviewService on each call, each sharing the one previewGenerator and the
		// inherited eventHandler.
		return new PublicationServicesTest.PreviewService(this.previewGenerator, this.eventHandler);
	}
}
