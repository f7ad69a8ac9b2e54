/*
 * View contract for the DIP editor: loads DIP configs, publications and element choices into the
 * view, fills aliases from a chosen file, returns the edited and preview data for saving, and
 * marks a given set of publications as invalid for one alias.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.util.Set;

import research.ch.cern.unicos.plugins.extendedconfig.dip.configs.DipConfigs;
import research.ch.cern.unicos.plugins.extendedconfig.dip.publications.DipPublications;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.dip.DipDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.dip.DipSaveDataDTO;

public interface IDipView extends IDipCmwView {

  void populateAliases(String selectedFilePath);

  void loadData(DipConfigs configs, DipPublications publications, ComboboxChoicesDTO dipElements);

  @Override
  void showPreview(DipCmwPreviewDTO data);

  DipDataDTO getDipData();

  DipSaveDataDTO getPreviewSaveData();

  void colorInvalidPublications(Set<String> invalidPublications, String alias);
}
