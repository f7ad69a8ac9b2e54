// Stand-in for the host tool's UI library, which is not served anywhere: asks the user for a file
// in a modal file chooser.
package research.ch.cern.unicos.ui.dialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang.StringUtils;

public class FileChooserDialog {

	/**
	 * Starts in the selected file's folder, else in the workspace. Gives the chosen file's absolute
	 * path, or the selected file path when the user cancels.
	 */
	public String getPath(final String selectedFilePath, final String workspaceDir, final String title,
			final FileNameExtensionFilter filter) {
		final JFileChooser chooser = new JFileChooser();
		final File selectedFile = StringUtils.isEmpty(selectedFilePath) ? null : new File(selectedFilePath);
		chooser.setCurrentDirectory(selectedFile != null && selectedFile.getParentFile() != null
				? selectedFile.getParentFile() : new File(workspaceDir));
		chooser.setDialogTitle(title);
		chooser.setFileFilter(filter);
		if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile().getAbsolutePath();
		}
		return selectedFilePath;
	}
}
