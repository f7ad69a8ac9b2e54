/*
 * View contract for the CMW editor: besides the shared DIP/CMW operations it loads CMW configs,
 * publications and element choices into the view, and returns both the edited CMW data and the
 * preview data to save.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import research.ch.cern.unicos.plugins.extendedconfig.cmw.configs.CmwConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.cmw.publications.CmwPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;

public interface ICmwView extends IDipCmwView {

  void loadData(CmwConfigs configs, CmwPublications publications, ComboboxChoicesDTO elements);

  CmwDataDTO getCmwData();

  @Override
  void showPreview(DipCmwPreviewDTO dto);

  CmwSaveDataDTO getPreviewSaveData();
}
