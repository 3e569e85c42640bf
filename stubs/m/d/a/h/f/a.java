// Stand-in for the download engine's end cause (OkDownload's EndCause, obfuscated m.d.a.h.f.a; an AAR).
package m.d.a.h.f;

public enum a {
    COMPLETED, ERROR, CANCELED, FILE_BUSY, SAME_TASK_BUSY, PRE_ALLOCATE_FAILED
}
