// kotlin.io.path's copy/delete-recursively internals, merged by the shrinker into FileUtils; nothing calls them
@file:OptIn(kotlin.io.path.ExperimentalPathApi::class)

package app.fileutil

import fileops.TraversalRequest
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.SecureDirectoryStream
import java.nio.file.attribute.BasicFileAttributeView
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.OnErrorResult

object FileTreeOps {
    // Maps resolveAgainst, taken relative to base, onto target.
    @JvmStatic
    fun resolveRelativePath(
        base: Path,
        target: Path,
        resolveAgainst: Path
    ): Path = try {
        // For example, base /a, resolveAgainst /a/b/c and target /x give /x/b/c. The relative part
        // is joined as a string, so its file system need not match target's.
        kotlin.io.path.g_2.a(resolveAgainst, base)
    } catch (e: IllegalArgumentException) {
        // The rethrow keeps the cause and adds both paths, so the message names the pair that
        // could not be related.
        throw IllegalArgumentException("${e.message}\nthis path: $resolveAgainst\nbase path: $base", e)
    }.let { target.resolve(it.toString()) }

    @JvmStatic
    fun copyEntry(
        copyAction: (CopyActionContext, Path, Path) -> CopyActionResult,
        src: Path,
        target: Path,
        onError: (Path, Path, Exception) -> OnErrorResult,
        srcEntry: Path
    ): FileVisitResult {
        return try {
            // Exceptions from the copy action, or from working out the destination, go to onError
            // instead of ending the walk.
            when (copyAction(kotlin.io.path.b_2.a, srcEntry, resolveRelativePath(src, target, srcEntry))) {
                CopyActionResult.CONTINUE -> FileVisitResult.CONTINUE
                CopyActionResult.TERMINATE -> FileVisitResult.TERMINATE
                CopyActionResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
            }
        } catch (e: Exception) {
            handleCopyError(onError, src, target, srcEntry, e)
        }
    }

    @JvmStatic
    fun handleCopyError(
        onError: (Path, Path, Exception) -> OnErrorResult,
        src: Path,
        target: Path,
        srcEntry: Path,
        e: Exception
    ): FileVisitResult {
        // onError gets the source entry and its destination, and can only stop the walk or skip
        // the subtree.
        return when (onError(srcEntry, resolveRelativePath(src, target, srcEntry), e)) {
            OnErrorResult.TERMINATE -> FileVisitResult.TERMINATE
            OnErrorResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
        }
    }

    @JvmStatic
    fun deleteRecursively(
        path: Path,
        traversal: TraversalRequest
    ) {
        // Failures are collected in traversal instead of thrown, so the rest of the tree is still
        // attempted.
        try {
            // Links are not followed: a link to a directory is removed as a single entry and its
            // target is left intact.
            if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                val errorsBefore = traversal.errorCount
                try {
                    val children = try {
                        Files.newDirectoryStream(path)
                    } catch (e: NoSuchFileException) {
                        // A directory removed meanwhile has nothing to list, and deleteIfExists
                        // then finds nothing either.
                        null
                    }
                    children?.use { for (entry in it) deleteRecursively(entry, traversal) }
                } catch (e: Exception) {
                    traversal.collect(e)
                }
                // Remove the directory only when none of its entries failed.
                if (errorsBefore == traversal.errorCount) {
                    Files.deleteIfExists(path)
                }
            } else {
                Files.deleteIfExists(path)
            }
        } catch (e: Exception) {
            traversal.collect(e)
        }
    }

    @JvmStatic
    fun deleteChildren(
        stream: SecureDirectoryStream<Path>, path: Path, traversal: TraversalRequest
    ) {
        val children = try {
            try {
                // Children are opened relative to the open directory handle without following
                // links, so they are not looked up again by full path.
                stream.newDirectoryStream(path, LinkOption.NOFOLLOW_LINKS)
            } catch (e: NoSuchFileException) {
                // A directory that vanished is skipped silently; other open failures are collected
                // and end this level.
                null
            }
        } catch (e: Exception) {
            traversal.collect(e)
            return
        }
        if (children == null) {
            return
        }

        try {
            children.use {
                for (file in children) {
                    deleteEntry(children, file.fileName, traversal)
                }
            }
        } catch (e: Exception) {
            traversal.collect(e)
        }
    }

    @JvmStatic
    fun deleteEntry(
        stream: SecureDirectoryStream<Path>,
        name: Path,
        traversal: TraversalRequest
    ) {
        // traversal.path must be set on entry; it is extended by name here and cut back to its
        // parent at the end.
        val dir = traversal.path as Path?
        traversal.path = dir?.resolve(name)

        try {
            val isDirectory = try {
                stream.getFileAttributeView(
                    name,
                    BasicFileAttributeView::class.java,
                    LinkOption.NOFOLLOW_LINKS
                ).readAttributes().isDirectory
            } catch (e: NoSuchFileException) {
                // null means the entry vanished; it then goes to deleteFile, whose
                // NoSuchFileException is ignored.
                null
            }

            if (isDirectory == true) {
                val size = traversal.errorCount
                deleteChildren(stream, name, traversal)
                // Delete the directory itself only when none of its children failed.
                if (size == traversal.errorCount) {
                    try {
                        stream.deleteDirectory(name)
                    } catch (e: NoSuchFileException) {
                        // Ignore and do nothing, the result is what we wanted anyway
                    }
                }
            } else {
                try {
                    stream.deleteFile(name)
                } catch (e: NoSuchFileException) {
                    // Ignore and do nothing, the result is what we wanted anyway
                }
            }
        } catch (e: Exception) {
            traversal.collect(e)
        }

        // Nested calls must have restored traversal.path to this entry, or require throws
        // IllegalArgumentException.
        require(name == (traversal.path as Path?)?.fileName)
        traversal.path = (traversal.path as Path?)?.parent
    }
}
