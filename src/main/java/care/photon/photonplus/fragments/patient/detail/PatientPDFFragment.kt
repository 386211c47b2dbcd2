/*
 * Shows a PDF, fetched from a URL passed in the fragment arguments, under a header with the
 * current patient's name and subline, and can print it. onCreateView stores the URL and printable
 * flag in the PDF view model and observes the patient, URL and bytes LiveData. A URL change starts
 * a download only while no bytes are held, and the success callback stores the bytes on the view
 * model. The bytes observer renders pdfViewModel.bytes in the PDF view, falling back to Glide as
 * an image when that fails or yields no pages. Printing writes the bytes to a temp file that the
 * nested adapter streams to the print framework.
 */
package care.photon.photonplus.fragments.patient.detail

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import care.photon.photonplus.databinding.FragmentPdfViewerBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util._e
import care.photon.photonplus.util.capitalizeEachWord
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class PatientPDFFragment : RootFragment() {

    companion object {
        val TAG = "PatientFacesheet"
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws if it is
     * used outside that window.
     */
    private var _binding: FragmentPdfViewerBinding? = null
    private val binding: FragmentPdfViewerBinding
        get() = _binding!!

    val patientObserver by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }
    /**
     * Skips the download when bytes are already held, as when the fragment-scoped view model
     * outlives a recreated view, so the PDF is not fetched again.
     */
    val urlObserver by lazy {
        Observer<String> {
            if(pdfViewModel.bytes == null)
                urlUpdated()
        }
    }
    val byteObserver by lazy {
        Observer<ByteArray> {
            bytesUpdated()
        }
    }

    /**
     * Comes from the activity, so the patient is shared with other screens rather than owned by
     * this fragment.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy { _activity.currentPatientViewModel }
    val pdfViewModel: ViewModels.PDFViewModel by lazy { ViewModelProvider(this)[ViewModels.PDFViewModel::class.java] }

    fun urlUpdated() {
        binding.loading.visibility = View.VISIBLE
        // A null URL is passed as an empty string. On failure a snackbar is shown and the spinner
        // hidden.
        Api.getPDF(pdfViewModel.url ?: "", apiToken
        , {
            _activity.showSnackbar("Error retrieving PDF. Please try again later or contact support.")
            // The failure callback posts the UI change with runOnUiThread and reads _binding
            // safely, since the view may be destroyed by the time it runs.
            _activity.runOnUiThread { _binding?.loading?.visibility = View.GONE }
        }, {
            // Only stores the result; rendering happens in bytesUpdated through the bytes
            // observer.
            pdfViewModel.bytes = it
        })
    }

    private fun doPrint(file: File) {
        val printManager = _activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter =  PDFDocumentAdapter(file)
        val printAttributes = PrintAttributes.Builder().build()
        printManager.print("Document", printAdapter, printAttributes)
    }

    /**
     * Renders pdfViewModel.bytes; the print button is wired only after a load that produced at
     * least one page.
     */
    fun bytesUpdated() {
        binding.pdfView
                .fromBytes(pdfViewModel.bytes)
                .onError {
                    tryBackup()
                }
                .onLoad {
                    // No pages rendered: fall back to showing the bytes as an image
                    if (it == 0)
                        tryBackup()
                    else {
                        binding.loading.visibility = View.GONE
                        // Printable defaults to true unless the arguments explicitly pass false.
                        if(pdfViewModel.printable){
                            binding.print.isEnabled = true
                            binding.print.setOnClickListener {
                                // Each click writes a new temp file into the app's external
                                // Downloads directory, holding a full copy of the current bytes.
                                val file = File.createTempFile("printed_document", ".pdf", requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                                val out = FileOutputStream(file)
                                out.write(pdfViewModel.bytes!!)
                                out.close()

                                doPrint(file)
                            }
                        } else {
                            binding.print.visibility = View.GONE
                            binding.print.isEnabled = false
                        }
                    }
                }
                .load()
    }

    /**
     * Hides the PDF view and asks Glide to decode the same bytes as an image; if Glide throws, the
     * exception is swallowed and the loading spinner stays visible.
     */
    fun tryBackup() {
        binding.pdfView.visibility = View.GONE
        try {
            Glide.with(binding.backupViewer).load(pdfViewModel.bytes).into(binding.backupViewer)
            binding.loading.visibility = View.GONE
        } catch (e: Exception) { }
    }

    fun patientUpdated() {
        // A null patient leaves the previous name and subline text in place.
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
        }
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Observers are tied to the activity lifecycle, not the view, so they outlive this view
        // and must be removed in onDestroyView before the binding is used again.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        pdfViewModel.currentURL.observe(_activity, urlObserver)

        pdfViewModel.currentPdfBytes.observe(_activity, byteObserver)

        binding.back.setOnClickListener { findNavController().navigateUp() }

        val passedPatient = arguments?.getParcelable("patient") as Patient?
        val passedUrl = arguments?.getString("url")
        val printable = arguments?.getBoolean("printable", true)

        // A non-empty URL argument replaces any stored URL. With no URL argument and none stored,
        // there is nothing to show, so the screen navigates back.
        if(passedUrl != null && passedUrl.isNotEmpty()) {
            pdfViewModel.url = passedUrl
            pdfViewModel.printable = printable ?: true
        } else {
            if (pdfViewModel.url == null)
                findNavController().navigateUp()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        patientViewModel.currentPatient.removeObserver(patientObserver)
        pdfViewModel.currentURL.removeObserver(urlObserver)
        pdfViewModel.currentPdfBytes.removeObserver(byteObserver)
    }

    /**
     * Streams an already written PDF file to the print framework without parsing it.
     */
    class PDFDocumentAdapter(private val file: File) : PrintDocumentAdapter() {

        override fun onLayout(
                oldAttributes: PrintAttributes?,
                newAttributes: PrintAttributes?,
                cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback,
                extras: Bundle?
        ) {
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }

            // The page count is left unknown because the file is copied as is and never parsed.
            val info = PrintDocumentInfo.Builder("Photon+ Document")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build()

            // The second argument tells the framework whether layout changed, so identical old and
            // new attributes report false and let an earlier write be reused.
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(
                pages: Array<PageRange>,
                destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal,
                callback: WriteResultCallback
        ) {
            var input: InputStream? = null
            var output: OutputStream? = null

            try {
                input = FileInputStream(file)
                output = FileOutputStream(destination.fileDescriptor)

                // Copies the whole file whatever page ranges were requested, which is why
                // ALL_PAGES is reported.
                input.copyTo(output)

                // Cancellation is checked only after the full copy has finished.
                if (cancellationSignal.isCanceled)
                    callback.onWriteCancelled()
                else
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                callback.onWriteFailed(e.message)

                _e(this, "Could not write: ${e.localizedMessage}")
            } finally {
                // Both streams are closed here even when opening or copying failed.
                input?.close()
                output?.close()
            }
        }

    }
}
